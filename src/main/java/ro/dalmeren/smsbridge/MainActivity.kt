/*
 * Entry activity that, on creation, hands its whole window to the Compose navigation graph
 * AppNavGraph.
 */
package ro.dalmeren.smsbridge

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ro.dalmeren.smsbridge.ui.AppNavGraph

class MainActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { AppNavGraph() }
  }
}
