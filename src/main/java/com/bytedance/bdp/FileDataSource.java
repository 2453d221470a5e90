/*
 * Reads a local file for the data-source interface through a read-only RandomAccessFile, tracking
 * its own position in offset. Every read seeks to that position first, so skip can move it without
 * touching the file, and position reports it.
 */
package com.bytedance.bdp;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileDataSource extends BaseDataSource2 {

    RandomAccessFile file;
    protected int offset = 0;

    public FileDataSource(Context context, File file) {
        super(context);
        try {
            this.file = new RandomAccessFile(file, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        int result;
        // Seeking before each read keeps the file pointer in line with offset after a skip.
        file.seek(offset);
        result = file.read(bytes, off, len);
        // At end of file, read returns -1 and offset is left as it was. Otherwise offset advances
        // by the bytes actually read, which may be fewer than len.
        if (result != -1) {
            offset += result;
        }
        return result;
    }

    @Override
    public void open() {

    }

    @Override
    public void setProgressListener(DataSource.ProgressListener progressListener) {

    }

    @Override
    public long getLength() {
        long result = 0;
        try {
            result = file.length();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void skip(long offset) {
        // Only moves the position; nothing is read until the next read or readFully.
        this.offset = (int) (this.offset + offset);
    }

    @Override
    public long position() {
        return offset;
    }

    @Override
    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readFully(byte[] buf) throws IOException {
        // RandomAccessFile.readFully throws EOFException when fewer than buf.length bytes remain,
        // and in that case offset is not advanced.
        file.seek(offset);
        file.readFully(buf);
        offset += buf.length;
    }
}
