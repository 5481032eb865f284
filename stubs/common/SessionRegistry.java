// Stand-in for a seven-slot holder: AdColony's session registry (third = sessions by id) and Glide's engine job
// factory parts.
package common;

public class SessionRegistry {
    public Object first, second, third, fourth, fifth, sixth, seventh;
}
