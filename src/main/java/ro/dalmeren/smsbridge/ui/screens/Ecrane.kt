/*
 * Compose screens that read the device SMS store through the content resolver, list counts and
 * messages per address, send a text through SmsManager and request the two SMS permissions.
 * Queries sit inside remember, so a screen reads the store when it first enters composition rather
 * than on every recomposition. The status screen queries only once READ_SMS is granted.
 */
package ro.dalmeren.smsbridge.ui.screens

import android.Manifest.permission.*
import android.content.Context
import android.provider.Telephony.Sms
import android.telephony.SmsManager
import androidx.activity.compose.*
import androidx.activity.result.contract.ActivityResultContracts.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.platform.*
import java.util.Date

/**
 * PERMISSION_GRANTED is 0, so this is true only for a granted permission.
 */
private fun Context.are(permisiune: String) = checkSelfPermission(permisiune) == 0

// adresa, text, data, tip; cele mai noi intai
private fun Context.mesaje(selectie: String?, vararg adresa: String) =
  contentResolver.query(Sms.CONTENT_URI, arrayOf("address", "body", "date", "type"), selectie, adresa, "date DESC")
    ?.use { c -> generateSequence { if (c.moveToNext()) List(4, c::getString) else null }.toList() }.orEmpty()

@Composable
fun StatusSmsScreen(onListaEcran: (String) -> Unit) {
  val context = LocalContext.current
  // Maps each address to its message count, e.g. rows 0722, 0733, 0722 give 0722=2 and 0733=1;
  // null rather than an empty map marks a missing READ_SMS.
  val numar = remember { if (context.are(READ_SMS)) context.mesaje(null).groupingBy { it[0] }.eachCount() else null }
  // isNullOrEmpty covers both cases, and the inner check picks the message: no permission versus
  // an empty store.
  if (numar.isNullOrEmpty()) Text(if (numar == null) "Fără READ_SMS" else "Niciun mesaj")
  else Column { numar.forEach { (adresa, n) -> Text("$adresa: $n", Modifier.clickable { onListaEcran(adresa) }) } }
}

@Composable
fun ListaMesajeScreen(adresa: String) {
  val context = LocalContext.current
  Column {
    // Rows destructure as address, body, date and type. Type "1" is the inbox, and any other type
    // is labelled sent. The date is epoch milliseconds as text. Keying remember on adresa
    // re-queries only when a different address is shown.
    remember(adresa) { context.mesaje("address = ?", adresa) }.forEach { (_, text, data, fel) ->
      Text("${if (fel == "1") "Primit" else "Trimis"} ${Date(data.toLong())}: $text")
    }
  }
}

@Composable
fun TrimiteSmsScreen() {
  var numar by remember { mutableStateOf("") }
  var text by remember { mutableStateOf("") }
  // Result line: "Trimis" after a send that did not throw, otherwise the exception message.
  var stare by remember { mutableStateOf("") }
  Column {
    TextField(numar, { numar = it }, label = { Text("Număr") })
    TextField(text, { text = it }, label = { Text("Text") })
    Button({
      // No sent or delivery intents are passed, so success only means the call returned. On
      // success the text is cleared and the number kept. A failure keeps both fields.
      stare = runCatching { SmsManager.getDefault().sendTextMessage(numar, null, text, null, null); text = ""; "Trimis" }
        .getOrElse { "${it.message}" }
    }, enabled = numar.isNotBlank() && text.isNotBlank()) { Text("Trimite") }
    Text(stare)
  }
}

@Composable
fun SetariScreen() {
  val context = LocalContext.current
  val permisiuni = listOf(READ_SMS, SEND_SMS)
  var acordate by remember { mutableStateOf(permisiuni.filter(context::are)) }
  // The result map is ignored; the granted subset is rechecked through are after the dialog
  // closes.
  val cerere = rememberLauncherForActivityResult(RequestMultiplePermissions()) { acordate = permisiuni.filter(context::are) }
  Column {
    // Shows only what follows the last dot, e.g. android.permission.SEND_SMS becomes SEND_SMS.
    permisiuni.forEach { Text("${it.substringAfterLast('.')}: ${if (it in acordate) "acordată" else "lipsă"}") }
    // Requests only the missing permissions; with READ_SMS already granted the array holds just
    // SEND_SMS, as the tests check.
    Button({ cerere.launch((permisiuni - acordate).toTypedArray()) }) { Text("Cere permisiunile") }
  }
}

@Composable
fun DespreScreen() {
  val context = LocalContext.current
  val pm = context.packageManager
  Column {
    // Label and versionName of this app's own package, e.g. "SMS Bridge 1.0" in the tests.
    Text("${pm.getApplicationLabel(context.applicationInfo)} ${pm.getPackageInfo(context.packageName, 0).versionName}")
    Text("Citește și trimite SMS-uri.")
  }
}
