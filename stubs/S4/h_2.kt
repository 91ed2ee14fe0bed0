// Stand-in for S4.h_2 (obfuscated state of the ad service's consent UI, not served here): the state and its
// copy with defaults (bit n of mask keeps field n of the old state).
package S4

data class h_2(val a: Boolean, val b: Int, val c: Int, val d: String?, val e: String?) {
    companion object {
        fun a(state: h_2, a: Boolean, b: Int, c: Int, d: String?, e: String?, mask: Int): h_2 = h_2(
            if (mask and 1 != 0) state.a else a,
            if (mask and 2 != 0) state.b else b,
            if (mask and 4 != 0) state.c else c,
            if (mask and 8 != 0) state.d else d,
            if (mask and 16 != 0) state.e else e,
        )
    }
}
