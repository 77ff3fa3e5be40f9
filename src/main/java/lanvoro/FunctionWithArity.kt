/*
 * Exposes through arity how many parameters a function takes.
 */
package lanvoro

interface  FunctionWithArity<out R> {
    val arity: Int
}
