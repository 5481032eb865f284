package r8;

// Parser handed out once per message type (R8 name). The messages' schemas were stripped, so it parses nothing.
public class b0_2 {
}
