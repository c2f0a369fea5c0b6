package ro.dalmeren.smsbridge.ui

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Cheie de navigare pentru ecranul Trimite SMS.
 */
@Serializable
data object TrimiteSms: NavKey
