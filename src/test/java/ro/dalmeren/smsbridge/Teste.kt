/*
 * Robolectric tests that start MainActivity over the MagazinSms provider registered for the sms
 * authority. They read the Compose semantics tree as a map from visible text to node
 * configuration. They drive the UI by invoking click and set-text actions directly. Each test
 * calls porneste first, because it seeds the messages and captures the root that ecran reads.
 */
package ro.dalmeren.smsbridge

import android.Manifest.permission.*
import android.os.*
import android.provider.Telephony.Sms
import android.telephony.*
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.*
import androidx.core.content.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit.SECONDS

/**
 * Compose root of the activity, set by the callback in porneste; reading it before then throws.
 */
lateinit var r: ViewRootForTest

fun porneste(citire: Boolean = true): MainActivity {
  val app = RuntimeEnvironment.getApplication()
  // Grants only READ_SMS; SEND_SMS stays missing, which the settings test relies on.
  if (citire) shadowOf(app).grantPermissions(READ_SMS)
  Robolectric.setupContentProvider(stubs.MagazinSms::class.java, "sms")
  // Dates 0, 1 and 2 follow list order, so for 0722 "nou" is newer than "vechi"; 0722 gets two
  // rows and 0733 one.
  listOf("0722" to "vechi", "0733" to "x", "0722" to "nou").forEachIndexed { i, (a, t) ->
    app.contentResolver.insert(Sms.CONTENT_URI, contentValuesOf("address" to a, "body" to t, "date" to i, "type" to 1))
  }
  // Set before the activity starts, so the root created during setup is captured.
  ViewRootForTest.onViewCreatedCallback = { r = it }
  return Robolectric.setupActivity(MainActivity::class.java)
}

// la texte repetate ramane ultimul nod (actiunea barei)
fun ecran() = shadowOf(Looper.getMainLooper()).idleFor(2, SECONDS).let {
  // Nodes without text map under a null key; multi-part text is joined with commas.
  r.semanticsOwner.getAllSemanticsNodes(true).associate { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() to it.config }
}
/**
 * Throws if no node shows exactly t or if that node has no click action.
 */
fun apasa(t: String) = ecran()[t]!![SemanticsActions.OnClick].action!!()
fun scrie(t: String, v: String) = ecran()[t]!![SemanticsActions.SetText].action!!(AnnotatedString(v))

@RunWith(RobolectricTestRunner::class)
class PornireTest {
  @Test fun pornire() {
    porneste(false)
    assertTrue(ecran().keys.containsAll(listOf("Status SMS", "Fără READ_SMS")))
  }

  @Test fun baraSiSetari() {
    val a = porneste()
    apasa("Setări")
    assertTrue("SEND_SMS: lipsă" in ecran())
    apasa("Cere permisiunile")
    assertArrayEquals(arrayOf(SEND_SMS), shadowOf(a).lastRequestedPermission.requestedPermissions)
    apasa("Despre")
    assertTrue("SMS Bridge 1.0" in ecran())
    apasa("Înapoi")
    // Two backs from about, via settings, reach the status screen, the only one without a back
    // button.
    apasa("Înapoi")
    assertFalse("Înapoi" in ecran())
  }

  @Test fun mesaje() {
    porneste()
    // Invokes the same captured click twice; one back later must still reach the status list.
    ecran()["0722: 2"]!![SemanticsActions.OnClick].action!!.run { invoke(); invoke() }
    // Message lines contain their bodies, so "nou" found at or before "vechi" proves newest-first
    // order.
    ecran().keys.joinToString().run { assertTrue(indexOf("nou") in 0..indexOf("vechi")) }
    apasa("Înapoi")
    assertTrue("0733: 1" in ecran())
  }

  @Test fun trimite() {
    porneste()
    apasa("Trimite SMS")
    scrie("Text", "salut")
    // With only the text filled the button stays disabled, since both fields must be non-blank.
    assertTrue(SemanticsProperties.Disabled in ecran()["Trimite"]!!)
    scrie("Număr", "0722")
    apasa("Trimite")
    // Robolectric's shadow records the last send, so no real message leaves.
    val p = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams
    assertEquals("0722 salut", "${p.destinationAddress} ${p.text}")
    assertTrue("Trimis" in ecran())
  }
}
