/*
 * Runs Lock on args[0] with owner password args[1] and user password args[2], printing the boolean
 * result.
 */
import com.zenravio.Lock;
import java.io.File;

public class LockPdf {
	public static void main(String[] args) {
		System.out.println(Lock.execute(new File(args[0]), args[1], args[2]) ? "locked" : "could not lock");
	}
}
