/*
 * Builds the top app bar for the current navigation key: the title follows the key, a back button
 * shows on every screen but the status one, and three fixed actions open the send, settings and
 * about screens.
 */
package ro.dalmeren.smsbridge.ui.components

import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.navigation3.runtime.NavKey
import ro.dalmeren.smsbridge.ui.*

private fun titlu(ecran: NavKey?) = when (ecran) {
  is ListaMesaje -> ecran.adresa
  TrimiteSms -> "Trimite SMS"
  Setari -> "Setări"
  Despre -> "Despre"
  else -> "Status SMS"
}

/**
 * Action labels reuse titlu, so each button reads exactly like its target screen's title.
 */
@Composable
fun AppTopBar(ecranCurent: NavKey?, onBack: () -> Unit, onNavigate: (NavKey) -> Unit) = TopAppBar(
  { Text(titlu(ecranCurent)) },
  navigationIcon = { if (ecranCurent != StatusSms) TextButton(onBack) { Text("Înapoi") } },
  actions = { listOf(TrimiteSms, Setari, Despre).forEach { TextButton({ onNavigate(it) }) { Text(titlu(it)) } } }
)
