package ro.dalmeren.smsbridge.ui

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Cheie de navigare pentru ecranul Setări.
 */
@Serializable
data object Setari: NavKey
