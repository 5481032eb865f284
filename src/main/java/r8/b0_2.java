package r8;

// Parser handed out once per message type. The messages carry no schema, so it parses nothing.
public class b0_2 {
}
