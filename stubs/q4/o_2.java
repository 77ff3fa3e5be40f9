// Stand-in for Firebase Realtime Database's ValueEventListener: a gets the data, b the error.
package q4;

public interface o_2 {
    void a(a_2 snapshot);

    void b(b_2 error);
}
