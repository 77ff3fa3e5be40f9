// Stand-in for Firebase Realtime Database's DatabaseError: b is the message.
package q4;

public class b_2 {
    public final String b;

    public b_2(String message) {
        b = message;
    }
}
