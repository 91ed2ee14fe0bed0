// Stand-in for M4.b_2 (obfuscated helper of the ad service's settings, not served here): shows a value on its
// list preference.
package M4

import s5.l_2

object b_2 {
    fun v(host: l_2, value: String) {
        host.text = value
    }
}
