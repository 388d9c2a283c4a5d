/*
 * Pulls image sources and plain text out of HTML with regular expressions, treating null as an
 * empty string.
 */
package com.pelralia.educationproject.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlImageUtils {
    /**
     * Case-insensitive; it needs whitespace before src and a quoted value, so <IMG class=a
     * src='x.png'> gives x.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag, in order.
     */
    public static List<String> getImagePaths(String html) {
        List<String> paths = new ArrayList<>();
        Matcher matcher = IMG_SRC.matcher(StringUtils.nullToEmpty(html));
        while (matcher.find()) {
            paths.add(matcher.group(1));
        }
        return paths;
    }

    /**
     * The text of the HTML without its tags.
     */
    public static String getSummary(String html) {
        // Only &nbsp; becomes a space; other entities stay as written.
        return StringUtils.nullToEmpty(html).replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }
}
