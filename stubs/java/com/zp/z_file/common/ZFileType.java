/*
 * Stand-in for ZFileManager's ZFileType, not the library itself.
 * The kind of a file as the chooser shows it: an image gets its own thumbnail, anything else the
 * configured file icon.
 */
package com.zp.z_file.common;

public enum ZFileType {
    IMAGE,
    OTHER
}
