package com.luck.picture.lib.entity;

/**
 * Stand-in for the picture picker library's LocalMedia, which no registry serves: one picked
 * file, as PictureSelectorHelper reads it from the picker's result. Getters only.
 */
public class LocalMedia {

    private final String path;
    private final String cutPath;
    private final String compressPath;
    private final String coverPath;
    private final long duration;

    public LocalMedia(String path, String cutPath, String compressPath, String coverPath, long duration) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
        this.coverPath = coverPath;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    /**
     * Derived here from compressPath; the library stores a separate flag.
     */
    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getDuration() {
        return duration;
    }
}
