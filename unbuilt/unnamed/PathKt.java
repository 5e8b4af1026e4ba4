/*
 * Joins and normalizes file-system paths held as byte tokens, accepting both slash and backslash
 * as separators. resolve returns a rooted child or a child with a volume unchanged. Otherwise it
 * writes base, a separator and child into a PathBuffer and passes it to normalize. normalize
 * consumes that buffer: it picks a root, keeps a drive prefix, drops "." and empty segments,
 * optionally folds "..", and rejoins the segments with one separator.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathKt {
    public static final Token SLASH;
    public static final Token BACKSLASH;
    public static final Token ANY_SLASH;
    public static final Token DOT;
    public static final Token DOT_DOT;

    static {
        Token empty = Token.EMPTY;
        SLASH = Tokens.of("/");
        BACKSLASH = Tokens.of("\\");
        ANY_SLASH = Tokens.of("/\\");
        DOT = Tokens.of(".");
        DOT_DOT = Tokens.of("..");
    }

    public static final FsPath resolve(FsPath base, FsPath child, boolean normalizePath) {
        child.getClass();
        // Rooted children are returned as they are, so resolve("a", "/b") gives "/b" without
        // normalizing it.
        if (rootLength(child) != -1) {
            return child;
        }
        if (child.getVolume() != null) {
            return child;
        }
        Token prefixSeparator = getPrefixSeparator(base);
        // The separator is slash if base contains one, then backslash if base contains one, then
        // whatever the child contains, and finally the platform default.
        if (prefixSeparator == null && (prefixSeparator = getPrefixSeparator(child)) == null) {
            prefixSeparator = separatorOfString(FsPath.DIRECTORY_SEPARATOR);
        }
        PathBuffer pathBuffer = new PathBuffer();
        pathBuffer.writeToken(base.bytes);
        // An empty base gets no separator, so only the child is normalized. For example, base
        // "a/b" with child "../c" and normalizing on gives "a/c".
        if (pathBuffer.size > 0L) {
            pathBuffer.writeToken(prefixSeparator);
        }
        pathBuffer.writeToken(child.bytes);
        return normalize(pathBuffer, normalizePath);
    }

    public static final Token getPrefixSeparator(FsPath fsPath) {
        Token bytes = fsPath.bytes;
        Token slash = SLASH;
        if (Token.find(bytes, slash) != -1) {
            return slash;
        }
        Token bytes2 = fsPath.bytes;
        Token backslash = BACKSLASH;
        if (Token.find(bytes2, backslash) != -1) {
            return backslash;
        }
        return null;
    }

    /**
     * Returns 1 for a leading slash, or for a backslash that is not followed by a second one. Two
     * leading backslashes give the index of the next backslash after position 2, or the full
     * length if there is none. A drive letter followed by a colon and a backslash gives 3.
     * Anything else, including an empty path, gives -1.
     */
    public static final int rootLength(FsPath fsPath) {
        Token bytes = fsPath.bytes;
        if (bytes.size() == 0) {
            return -1;
        }
        if (bytes.byteAt(0) != 47) {
            if (bytes.byteAt(0) != 92) {
                if (bytes.size() > 2 && bytes.byteAt(1) == 58 && bytes.byteAt(2) == 92) {
                    char drive = (char) bytes.byteAt(0);
                    // The half-open ranges 'a' to '{' and 'A' to '[' hold exactly the ASCII
                    // letters a–z and A–Z.
                    if (('a' <= drive && drive < '{') || ('A' <= drive && drive < '[')) {
                        return 3;
                    }
                }
                return -1;
            }
            if (bytes.size() > 2 && bytes.byteAt(1) == 92) {
                Token backslash = BACKSLASH;
                backslash.getClass();
                int found = bytes.indexOf(2, backslash.data);
                return found == -1 ? bytes.size() : found;
            }
        }
        return 1;
    }

    public static final FsPath normalize(PathBuffer pathBuffer, boolean normalizePath) {
        PathBuffer result = new PathBuffer();
        Token separator = null;
        int leadingSlashes = 0;
        while (true) {
            // Consumes every leading separator, counting them and remembering the kind of the
            // first. For example, "//x" reads two.
            if (!pathBuffer.startsWith(SLASH)) {
                if (!pathBuffer.startsWith(BACKSLASH)) {
                    break;
                }
            }
            byte readByte = pathBuffer.readByte();
            if (separator == null) {
                separator = separatorOfByte(readByte);
            }
            leadingSlashes++;
        }
        // Two or more leading backslashes make a UNC-style root, which is written as two
        // separators. Any number of leading forward slashes is written as one.
        boolean windowsUnc = leadingSlashes >= 2 && CoroutineUtils.areEqual(separator, BACKSLASH);
        Token anySlash = ANY_SLASH;
        if (windowsUnc) {
            separator.getClass();
            result.writeToken(separator);
            result.writeToken(separator);
        } else if (leadingSlashes > 0) {
            separator.getClass();
            result.writeToken(separator);
        } else {
            long indexOf = pathBuffer.indexOf(anySlash);
            if (separator == null) {
                if (indexOf == -1L) {
                    separator = separatorOfString(FsPath.DIRECTORY_SEPARATOR);
                } else {
                    separator = separatorOfByte(pathBuffer.byteAt(indexOf));
                }
            }
            // A drive prefix is kept only when the separator is backslash. "C:\x" copies "C:\" (3
            // bytes), "C:x" copies "C:", and either copy makes the path absolute.
            if (CoroutineUtils.areEqual(separator, BACKSLASH) && pathBuffer.size >= 2L && pathBuffer.byteAt(1L) == 58) {
                char drive = (char) pathBuffer.byteAt(0L);
                if (('a' <= drive && drive < '{') || ('A' <= drive && drive < '[')) {
                    if (indexOf == 2L) {
                        result.writeFrom(pathBuffer, 3L);
                    } else {
                        result.writeFrom(pathBuffer, 2L);
                    }
                }
            }
        }
        // Any root or drive prefix written so far marks the path absolute, and that changes how
        // ".." is handled below.
        boolean absolute = result.size > 0L;
        ArrayList parts = new ArrayList<>();
        while (pathBuffer.size != 0L) {
            long indexOf2 = pathBuffer.indexOf(anySlash);
            Token part;
            if (indexOf2 == -1L) {
                part = pathBuffer.readToken(pathBuffer.size);
            } else {
                part = pathBuffer.readToken(indexOf2);
                pathBuffer.readByte();
            }
            if (CoroutineUtils.areEqual(part, DOT_DOT)) {
                // A ".." at the root of an absolute path is dropped, so "/../a" becomes "/a".
                if (absolute && parts.isEmpty()) {
                    continue;
                }
                // With normalizePath, ".." removes the previous segment unless a relative list is
                // empty or already ends in "..". For example, "a/../../b" becomes "../b". Without
                // normalizePath, ".." is always kept.
                if (normalizePath && (absolute || !parts.isEmpty() && !CoroutineUtils.areEqual(Lists.peek(parts), DOT_DOT))) {
                    // The first segment after a UNC root is never removed.
                    if (windowsUnc && parts.size() == 1) {
                        continue;
                    }
                    ListUtils.removeLast(parts);
                    continue;
                }
                parts.add(part);
                continue;
            }
            // Skips "." and the empty segments that doubled or trailing separators produce, so
            // "a//./b/" yields a and b.
            if (!CoroutineUtils.areEqual(part, DOT) && !CoroutineUtils.areEqual(part, Token.EMPTY)) {
                parts.add(part);
            }
        }
        int size = parts.size();
        for (int index = 0; index < size; index++) {
            if (index > 0) {
                // Rejoins the segments with the one chosen separator, so "a\b/c" becomes "a\b\c".
                result.writeToken(separator);
            }
            result.writeToken((Token) parts.get(index));
        }
        // An empty result, such as from "" or from "a/.." with normalizing on, becomes ".".
        if (result.size == 0L) {
            result.writeToken(DOT);
        }
        return new FsPath(result.readToken(result.size));
    }

    /**
     * Only the slash and backslash bytes map to a token. Any other byte goes to
     * ErrorReporter.fail, and null is returned if that call returns.
     */
    public static final Token separatorOfByte(byte value) {
        if (value != 47) {
            if (value == 92) {
                return BACKSLASH;
            }
            ErrorReporter.fail(Strings.concat("not a directory separator: ", value));
            return null;
        }
        return SLASH;
    }

    public static final Token separatorOfString(String str) {
        if (CoroutineUtils.areEqual(str, "/")) {
            return SLASH;
        }
        if (CoroutineUtils.areEqual(str, "\\")) {
            return BACKSLASH;
        }
        Preconditions.fail(str, "not a directory separator: ");
        return null;
    }
}
