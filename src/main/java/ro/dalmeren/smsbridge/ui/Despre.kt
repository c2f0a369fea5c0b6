/*
 * Field-free navigation key; ContinutEcrane.despre maps it to DespreScreen without reading it.
 */
package ro.dalmeren.smsbridge.ui

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object Despre: NavKey
