// Stand-in for b7.D_2 (obfuscated scope factory, not served here): the scope is its context itself.
package b7

object D_2 {
    fun a(context: Any): Any = context
}
