/*
 * Builds and returns a new HashSet of 43 integer codes on each call, so a caller can change its
 * copy without affecting later calls.
 */
package com.solrerio;

import java.util.HashSet;
import java.util.Set;

public class CountryCallingCodes {
    public static Set<Integer> getCallingCodes() {
        // The raw HashSet takes each int through autoboxing, so contains(Integer) on the returned
        // Set<Integer> matches these values. The capacity of 57 only sizes the initial table and
        // does not limit how many codes it holds.
        HashSet hashSet = new HashSet(57);
        hashSet.add(7);
        hashSet.add(27);
        hashSet.add(30);
        hashSet.add(31);
        hashSet.add(34);
        hashSet.add(36);
        hashSet.add(43);
        hashSet.add(44);
        hashSet.add(49);
        hashSet.add(54);
        hashSet.add(55);
        hashSet.add(58);
        hashSet.add(61);
        hashSet.add(62);
        hashSet.add(63);
        hashSet.add(66);
        hashSet.add(81);
        hashSet.add(84);
        hashSet.add(90);
        hashSet.add(91);
        hashSet.add(94);
        hashSet.add(95);
        hashSet.add(255);
        hashSet.add(350);
        hashSet.add(351);
        hashSet.add(352);
        hashSet.add(358);
        hashSet.add(359);
        hashSet.add(372);
        hashSet.add(373);
        hashSet.add(380);
        hashSet.add(381);
        hashSet.add(385);
        hashSet.add(505);
        hashSet.add(506);
        hashSet.add(595);
        hashSet.add(675);
        hashSet.add(676);
        hashSet.add(679);
        hashSet.add(855);
        hashSet.add(971);
        hashSet.add(972);
        hashSet.add(995);
        return hashSet;
    }
}
