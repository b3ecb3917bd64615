/*
 * Recursive delete and copy of single files and whole folder trees.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Deletes and copies files and folders. */
class FileUtil {

	/**
	 * Deletes the children first, because a folder must be empty to be deleted. listFiles is null
	 * for a plain file.
	 */
	static void delete(File file) throws IOException {
		File[] list = file.listFiles();
		if (list != null)
			for (int i = 0; i < list.length; i++)
				delete(list[i]);
		if (!file.delete())
			throw new IOException("Não foi possível apagar " + file);
	}

	/**
	 * Merges into existing folders and overwrites files of the same name.
	 */
	static void copy(File from, File to) throws IOException {
		if (from.isDirectory()) {
			to.mkdirs();
			File[] list = from.listFiles();
			for (int i = 0; i < list.length; i++)
				copy(list[i], new File(to, list[i].getName()));
		} else
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
