// Stand-in for g6.b_2 (obfuscated config keys of the service, not served here): keys of the two drawer links.
package g6

object b_2 {
    const val y = "terms_url"
    const val z = "privacy_url"
}
