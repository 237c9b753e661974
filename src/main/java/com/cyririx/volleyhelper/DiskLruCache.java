package com.cyririx.volleyhelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The disk cache under the short member names LruBitmapCache calls, handed on to
 * com.jakewharton.disklrucache.DiskLruCache: a = open/get/flush, b = edit.
 */
final class DiskLruCache {

	private final com.jakewharton.disklrucache.DiskLruCache cache;

	private DiskLruCache(com.jakewharton.disklrucache.DiskLruCache cache) {
		this.cache = cache;
	}

	/** open */
	static DiskLruCache a(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
		return new DiskLruCache(com.jakewharton.disklrucache.DiskLruCache.open(directory, appVersion, valueCount, maxSize));
	}

	/** get: the entry, or null when there is none */
	Snapshot a(String key) throws IOException {
		com.jakewharton.disklrucache.DiskLruCache.Snapshot s = cache.get(key);
		return s == null ? null : new Snapshot(s);
	}

	/** edit: null while another edit of the key is open */
	Editor b(String key) throws IOException {
		com.jakewharton.disklrucache.DiskLruCache.Editor e = cache.edit(key);
		return e == null ? null : new Editor(e);
	}

	/** flush */
	void a() throws IOException {
		cache.flush();
	}

	static final class Snapshot {
		private final com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot;

		Snapshot(com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot) {
			this.snapshot = snapshot;
		}

		/** getInputStream */
		InputStream a(int index) {
			return snapshot.getInputStream(index);
		}
	}

	static final class Editor {
		private final com.jakewharton.disklrucache.DiskLruCache.Editor editor;

		Editor(com.jakewharton.disklrucache.DiskLruCache.Editor editor) {
			this.editor = editor;
		}

		/** newOutputStream */
		OutputStream a(int index) throws IOException {
			return editor.newOutputStream(index);
		}

		/** commit */
		void a() throws IOException {
			editor.commit();
		}

		/** abort */
		void b() throws IOException {
			editor.abort();
		}
	}
}
