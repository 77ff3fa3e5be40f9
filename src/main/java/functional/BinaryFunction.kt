/*
 * Two-argument function type that callers can invoke with call syntax.
 */
package functional

interface BinaryFunction<in P1, in P2, out R> {
    operator fun invoke(p1: P1, p2: P2): R
}
