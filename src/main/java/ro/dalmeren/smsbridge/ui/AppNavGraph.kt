/*
 * Builds the app's navigation around one back stack that starts at StatusSms. The top bar reads
 * the key on top of the stack and gets callbacks that pop or push keys, while NavDisplay renders
 * that same stack through the entry provider. Pushes and pops use mirrored horizontal slides, and
 * the Scaffold's padding is applied to the content as top and bottom padding only.
 */
package ro.dalmeren.smsbridge.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import ro.dalmeren.smsbridge.ui.components.AppTopBar
import ro.dalmeren.smsbridge.ui.screens.DespreScreen
import ro.dalmeren.smsbridge.ui.screens.ListaMesajeScreen
import ro.dalmeren.smsbridge.ui.screens.SetariScreen
import ro.dalmeren.smsbridge.ui.screens.StatusSmsScreen
import ro.dalmeren.smsbridge.ui.screens.TrimiteSmsScreen

@Composable
fun AppNavGraph(){
    // stiva aplicatiei
    val backStack = rememberNavBackStack(StatusSms)
    // Read on each recomposition, so the top bar always reflects the key on top of the stack, or
    // null if the stack is empty.
    val ecranCurent= backStack.lastOrNull()

    Scaffold(
        topBar = { AppTopBar(ecranCurent, onBack = remember(backStack){
            {
                // The guard stops this callback from removing the root key, so with one entry a
                // back press does nothing.
                if(backStack.size>1)
                    backStack.removeAt(backStack.size-1)
            }
        },
            // onNavigate adauga pagina ceruta in stiva
            onNavigate = remember(backStack){ {pagina: NavKey ->
                backStack.add(pagina)
            }

            }
            ) },
        contentWindowInsets = WindowInsets(0.dp)
    ) {padding->
        // trebuie aplicat paddingul peste tot continutul paginii
        val aplicatPadding = Modifier.padding(
            top = padding.calculateTopPadding(),
            bottom = padding.calculateBottomPadding()
        )

        // mapare screen-key cu screen-content
        val entryProvider = entryProvider<NavKey> {
            // ce sa se randeze pentru acest tip de ecran
            entry<StatusSms> {
                // ListaMesaje se adauga doar daca adresa nu e deja in stiva
                val onNavigationLaEcranLista:(String)->Unit = remember(backStack){ { adresa: String->
                    if(ListaMesaje(adresa = adresa) !in backStack) backStack.add(ListaMesaje(adresa = adresa))
                }
                }
                // The screen only passes up an address, and the callback above decides whether a
                // new list entry is pushed.
                StatusSmsScreen(onListaEcran = onNavigationLaEcranLista)
            }
            entry<ListaMesaje> {
                // The lambda argument is the ListaMesaje key itself, so each stacked list screen
                // shows the address stored in its own key.
                ListaMesajeScreen(it.adresa)
            }
            // These keys carry no data, so their screens take no arguments.
            entry<TrimiteSms>{ TrimiteSmsScreen() }
            entry<Despre>{ DespreScreen() }
            entry<Setari>{SetariScreen()}
        }

        // tranzitii la navigare
        val transitionForward: AnimatedContentTransitionScope<*>.() -> ContentTransform = remember{
            {
                // The new screen starts one full width to the right, while the old one slides left
                // by half its width, both over 300 ms. For example, at 1080 px wide the new screen
                // starts at x=1080 and the old one ends at x=-540.
                slideInHorizontally(animationSpec = tween(300)) { it } togetherWith
                        slideOutHorizontally(animationSpec = tween(300)) { -it / 2 }
            }
        }
        val transitionBackward: AnimatedContentTransitionScope<*>.() -> ContentTransform = remember{
            {
                // This mirrors the forward slide: the revealed screen comes in from minus half the
                // width, and the popped one leaves one full width to the right.
                slideInHorizontally(animationSpec = tween(300)) { -it / 2 } togetherWith
                        slideOutHorizontally(animationSpec = tween(300)) { it }
            }
        }

        // NavDisplay uses transitionSpec when a key is added and popTransitionSpec when one is
        // removed.
        NavDisplay(
            backStack = backStack,
            modifier = aplicatPadding,
            transitionSpec = transitionForward,
            popTransitionSpec = transitionBackward,
            entryProvider = entryProvider
        )

    }

}
