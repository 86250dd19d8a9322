/*
 * Function type taking two arguments and returning R, usable wherever a KotlinFunction<R> is
 * expected.
 */
package com.solrerio;

public interface BinaryFunction<P1, P2, R> extends KotlinFunction<R> {
    R invoke(P1 p1, P2 p2);
}
