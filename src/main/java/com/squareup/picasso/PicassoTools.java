package com.squareup.picasso;

/**
 * Lives in Picasso's package because Picasso 2.5.2 keeps its memory cache in a package-private
 * field.
 */
public class PicassoTools {

    /**
     * Drops every bitmap from the memory cache of picasso.
     */
    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
