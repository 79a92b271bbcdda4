// Stand-in for androidx.room:room-rxjava3's EmptyResultSetException (artifact not served by any registry here).
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
