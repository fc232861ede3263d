/*
 * Tests Lock.execute on a one-page PDF and on a plain-text file, each in a temporary folder. The
 * PDF must afterwards refuse opening without a password, give the user password printing but not
 * copying, and give the owner password full rights.
 */
package com.zenravio;

import static org.junit.Assert.*;

import com.lowagie.text.*;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.*;
import java.io.*;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class LockTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void locksPdf() throws Exception {
		File file = folder.newFile("a.pdf");
		Document document = new Document();
		PdfWriter.getInstance(document, new FileOutputStream(file));
		document.open();
		document.add(new Paragraph("hello"));
		document.close();
		assertTrue(Lock.execute(file, "owner", "user"));
		assertThrows(BadPasswordException.class, () -> new PdfReader(file.getPath()));
		int permissions = new PdfReader(file.getPath(), "user".getBytes()).getPermissions();
		// Masking with both flags isolates them, so the result equals ALLOW_PRINTING only when
		// printing is set and copying is clear.
		assertEquals(PdfWriter.ALLOW_PRINTING, permissions & (PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY));
		assertTrue(new PdfReader(file.getPath(), "owner".getBytes()).isOpenedWithFullPermissions());
	}

	@Test
	public void leavesOtherFileUnchanged() throws Exception {
		File file = folder.newFile("a.pdf");
		Files.writeString(file.toPath(), "text");
		assertFalse(Lock.execute(file, "owner", "user"));
		assertEquals("text", Files.readString(file.toPath()));
		// A single entry in the folder shows that no extra file was left beside the input.
		assertEquals(1, folder.getRoot().list().length);
	}
}
