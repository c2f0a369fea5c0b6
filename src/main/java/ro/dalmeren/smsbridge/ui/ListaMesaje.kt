package ro.dalmeren.smsbridge.ui

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Cheie de navigare pentru ecranul listă mesaje — [adresa] este transmis ecranului.
 */
@Serializable
data class ListaMesaje(val adresa: String): NavKey
