/*
 * Supplies the cache root directory and a temporary directory as string paths.
 */
package com.opensymphony.oscache.sti;

public interface EnvDelegate {
    public String getCacheRootDir();

    public String getTempDir();
}
