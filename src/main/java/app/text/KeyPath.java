/*
 * Matches a list of keys against named levels by depth. "*" stands for one key, "**" for any
 * number of levels, and the key "__container" always matches without advancing the depth. Each
 * method takes the key at one level together with the current depth.
 */
package app.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A class that represents a key path to a model content.
 */

public final class KeyPath {
  public final List<String> keys;
  public KeyPathElement resolved;

  public KeyPath(String... keys) {
    // Arrays.asList gives a fixed-size list, while the copy constructor makes a growable
    // ArrayList.
    this.keys = Arrays.asList(keys);
  }

  public KeyPath(KeyPath keyPath) {
    keys = new ArrayList<>(keyPath.keys);
    // resolved is shared with the source, not copied.
    resolved = keyPath.resolved;
  }

  public final boolean matches(String key, int depth) {
    if ("__container".equals(key)) return true;
    if (depth >= keys.size()) return false;

    return keys.get(depth).equals(key)
        || keys.get(depth).equals("**")
        || keys.get(depth).equals("*");
  }

  public final boolean fullyResolvesTo(String key, int depth) {
    if (depth >= keys.size()) {
      return false;
    }
    boolean lastIndex = depth == keys.size() - 1;
    String lastKey = keys.get(depth);
    if (lastKey.equals("**")) {
      // Keys [a, **, c] at depth 1 with key c reach here and resolve, because depth is size minus
      // 2.
      if (!lastIndex && keys.get(depth + 1).equals(key)) {
        return depth == keys.size() - 2
            || (depth == keys.size() - 3 && keys.get(keys.size() - 1).equals("**"));
      }
      if (lastIndex) {
        return true;
      }
      if (depth + 1 < keys.size() - 1) {
        return false;
      }
      return keys.get(depth + 1).equals(key);
    }

    boolean resolves = lastKey.equals(key) || lastKey.equals("*");

    return (lastIndex
        || (depth == keys.size() - 2 && keys.get(keys.size() - 1).equals("**")))
        && resolves;
  }

  public final boolean propagateToChildren(String key, int depth) {
    if ("__container".equals(key)) {
      return true;
    }
    return depth < keys.size() - 1 || keys.get(depth).equals("**");
  }

  public final int incrementDepthBy(String key, int depth) {
    if ("__container".equals(key)) {
      return 0;
    }
    // A plain key or "*" always advances by one; "**" advances by two only when the key matches
    // the entry after it, so [**, c] with c at depth 0 gives 2.
    if (!keys.get(depth).equals("**")) {
      return 1;
    }
    if (depth == keys.size() - 1) {
      return 0;
    }
    if (keys.get(depth + 1).equals(key)) {
      return 2;
    }
    return 0;
  }

  @Override public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("KeyPath{");
    sb.append("keys=");
    sb.append(keys);
    sb.append(",resolved=");
    sb.append(resolved != null);
    sb.append('}');
    return sb.toString();
  }
}
