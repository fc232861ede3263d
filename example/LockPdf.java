import com.zenravio.Lock;

import java.io.File;

public class LockPdf {
	public static void main(String[] args) {
		boolean locked = Lock.execute(new File(args[0]), args[1], args[2]);
		System.out.println((locked ? "locked " : "could not lock ") + args[0]);
	}
}
