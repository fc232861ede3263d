/*
 * Encrypts a PDF in place by writing an AES-128 encrypted copy to a temp file beside it, then
 * deleting the original and renaming the copy over it. Returns true on success, or false after any
 * exception.
 */
package com.zenravio;

import com.lowagie.text.pdf.PdfCopyFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

public class Lock {
	public static boolean execute(File file, String ownerPassword, String userPassword) {
		boolean ret = false;
		File tempFile = null;
		FileOutputStream out = null;
		try {
			
	        PdfReader reader = new PdfReader(file.getAbsolutePath());
	        // Created in the original's directory, so the later rename stays within it.
	        tempFile = File.createTempFile("pdflocker_", file.getName(), file.getAbsoluteFile().getParentFile());
	        PdfCopyFields copy = new PdfCopyFields(out = new FileOutputStream(tempFile));
	        PdfWriter writer = copy.getWriter();
	        
	        // iText takes the user password first; users may only print.
	        writer.setEncryption(userPassword.getBytes(),ownerPassword.getBytes(), PdfWriter.ALLOW_PRINTING,PdfWriter.ENCRYPTION_AES_128);
	        writer.createXmpMetadata();
	        copy.addDocument(reader);
	        
	        // Closing flushes the encrypted output, so it must come before the rename.
	        copy.close();
	        
	        // replace the original with the encrypted copy
	        file.delete();
	        tempFile.renameTo(file);
	        
	        ret = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			ret = false;
			try {
				// The stream is assigned inside the constructor call so it can be closed here if a
				// later step fails.
				if (out != null) out.close();
			} catch (Exception e) {
			}
			if (tempFile != null) tempFile.delete();
		}
		return ret;
	}
}
