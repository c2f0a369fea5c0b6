package ro.dalmeren.smsbridge.ui

import androidx.compose.runtime.Composable
import ro.dalmeren.smsbridge.ui.screens.DespreScreen
import ro.dalmeren.smsbridge.ui.screens.ListaMesajeScreen
import ro.dalmeren.smsbridge.ui.screens.SetariScreen
import ro.dalmeren.smsbridge.ui.screens.TrimiteSmsScreen

internal object ContinutEcrane {
  /**
   * Only this entry reads its key, passing adresa to the list screen; the other keys carry no fields.
   */
  val listaMesaje: @Composable (entry: ListaMesaje) -> Unit = { key ->
    ListaMesajeScreen(key.adresa)
  }
  val trimiteSms: @Composable (entry: TrimiteSms) -> Unit = {
    TrimiteSmsScreen()
  }
  val despre: @Composable (entry: Despre) -> Unit = {
    DespreScreen()
  }
  val setari: @Composable (entry: Setari) -> Unit = {
    SetariScreen()
  }
}
