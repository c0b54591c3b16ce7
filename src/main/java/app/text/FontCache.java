/*
 * One shared instance owning a string-keyed BoundedCache of models, created with 20.
 */
package app.text;

import cache.BoundedCache;

import model.CachedModel;

public final class FontCache {
  public static final FontCache instance = new FontCache();

  public final BoundedCache<String, CachedModel> cache = new BoundedCache<>(20);
}
