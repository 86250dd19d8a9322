/*
 * Wraps a version string whose ordering, equality and hash all come from Maven's
 * ComparableVersion. parse also works out a qualifier by splitting on the first dash and checking
 * the base for a plain number or a dotted version of up to three numeric parts. An odd shape makes
 * the whole string the qualifier, which never affects comparison.
 */
package com.solrerio;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.maven.artifact.versioning.ComparableVersion;

public class Version implements PrioritizedComparable {
    public String qualifier;
    public ComparableVersion comparableVersion;

    public Version(String version) {
        parse(version);
    }

    /**
     * Rejects multi-digit tokens with a leading zero, so "07" fails but "0" passes; a missing or
     * non-numeric token also throws NumberFormatException.
     */
    public static Integer parseNumber(StringTokenizer tokenizer) {
        try {
            String numberPart = tokenizer.nextToken();
            if (numberPart.length() > 1 && numberPart.startsWith("0")) {
                throw new NumberFormatException("Number part has a leading 0: '" + numberPart + "'");
            }

            return Integer.valueOf(numberPart);
        } catch (NoSuchElementException e) {
            throw new NumberFormatException("Number is invalid");
        }
    }

    @Override
    public int compareTo(PrioritizedComparable c) {
        if (c instanceof Version) {
            return this.comparableVersion.compareTo(((Version) c).comparableVersion);
        } else {
            // Other types are compared by parsing their toString text.
            return this.compareTo(new Version(c.toString()));
        }
    }

    public final void parse(String version) {
        comparableVersion = new ComparableVersion(version);

        int separatorIndex = version.indexOf("-");

        String version2;
        String qualifier2;

        if (separatorIndex < 0) {
            qualifier2 = null;
            version2 = version;
        } else {
            version2 = version.substring(0, separatorIndex);
            qualifier2 = version.substring(separatorIndex + 1);
        }

        if (qualifier2 != null) {
            try {
                // The dash suffix becomes the qualifier unless it is a number without a leading
                // zero: "-1" or "-10" leave it unset, while "-01" or "-beta" set it.
                if (qualifier2.length() == 1 || !qualifier2.startsWith("0")) {
                    Integer.valueOf(qualifier2);
                } else {
                    this.qualifier = qualifier2;
                }
            } catch (NumberFormatException ex) {
                this.qualifier = qualifier2;
            }
        }

        // A base with no dot and no leading zero stops here: "5-beta" keeps "beta", while "abc"
        // makes the whole string the qualifier.
        if (!version2.contains(".") && !version2.startsWith("0")) {
            try {
                Integer.valueOf(version2);
            } catch (NumberFormatException ex) {
                this.qualifier = version;
            }
            return;
        }
        // version is a numeric (dot separated) version, validate and set qualifier
        StringTokenizer tokenizer = new StringTokenizer(version2, ".");
        boolean useWholeVersion = false;
        try {
            parseNumber(tokenizer);

            if (tokenizer.hasMoreTokens()) {
                parseNumber(tokenizer);
            }

            if (tokenizer.hasMoreTokens()) {
                parseNumber(tokenizer);
            }

            // A fourth part is taken as the qualifier
            if (tokenizer.hasMoreTokens()) {
                qualifier = tokenizer.nextToken();
                useWholeVersion = Pattern.compile("\\d+").matcher(qualifier).matches();
            }

            // StringTokenizer skips empty tokens, so stray dots are caught by these text checks.
            if (version2.contains("..") || version2.startsWith(".") || version2.endsWith(".")) {
                useWholeVersion = true;
            }
        } catch (NumberFormatException nfe) {
            // A bad part, as in "1.x.3" or "01.2", makes the whole string the qualifier.
            useWholeVersion = true;
        }
        if (useWholeVersion) {
            qualifier = version;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PrioritizedComparable)) {
            return false;
        }

        // Any PrioritizedComparable whose text parses to an equal version counts as equal.
        return this.compareTo((PrioritizedComparable) obj) == 0;
    }

    @Override
    public int hashCode() {
        return comparableVersion.hashCode() + 11;
    }

    @Override
    public String toString() {
        return comparableVersion.toString();
    }
}
