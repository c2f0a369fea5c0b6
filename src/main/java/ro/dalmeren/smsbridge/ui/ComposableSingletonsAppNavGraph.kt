package ro.dalmeren.smsbridge.ui

import androidx.compose.runtime.Composable
import ro.dalmeren.smsbridge.ui.screens.DespreScreen
import ro.dalmeren.smsbridge.ui.screens.ListaMesajeScreen
import ro.dalmeren.smsbridge.ui.screens.SetariScreen
import ro.dalmeren.smsbridge.ui.screens.TrimiteSmsScreen

internal object ComposableSingletonsAppNavGraph {
  /**
   * Only this entry reads its key, passing adresa to the list screen; the other keys carry no fields.
   */
  val lambda1: @Composable (entry: ListaMesaje) -> Unit = { key ->
    ListaMesajeScreen(key.adresa)
  }
  val lambda2: @Composable (entry: TrimiteSms) -> Unit = {
    TrimiteSmsScreen()
  }
  val lambda3: @Composable (entry: Despre) -> Unit = {
    DespreScreen()
  }
  val lambda4: @Composable (entry: Setari) -> Unit = {
    SetariScreen()
  }
}
