/*
 * Returns a zip handler for kind "zip" and null for any other kind. IvankaAdDataHelper skips the
 * null case.
 */
package com.qualeno.advertisement.manager;

public class LocalIvankaResourceFactory extends IvankaResourceFactory {
    @Override
    public IvankaResourceRunnable factory(String kind) {
        switch (kind){
            case "zip":
                //下载压缩包
                return new ZipResourceRunnable();
        }
        return null;
    }
}
