/*
 * Single-choice list with one full-width row per item, each holding a radio button and a label
 * from radioText. Tapping anywhere on a row reports that item to onSelectedChanged. The caller
 * holds the selection and passes it back as selected.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun <T> RadioGroup(
    modifier: Modifier = Modifier,
    radios: List<T>,
    radioText: @Composable (T) -> String,
    selected: T,
    onSelectedChanged: (T) -> Unit,
) {
    Column(modifier = modifier) {
        // Rows keep list order, and items are compared to selected with ==. Two equal items both
        // show as checked, and a selected value that matches no item leaves every button
        // unchecked.
        radios.forEach { radio ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = radio == selected,
                        onClick = { onSelectedChanged(radio) },
                        role = Role.RadioButton,
                    )
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null onClick gives the button no click handling of its own. Taps go to the
                // row's selectable, and accessibility treats the whole row as one radio button.
                RadioButton(selected = radio == selected, onClick = null)
                T3Text(text = radioText(radio), modifier = Modifier.padding(start = 16.dp))
            }
        }
    }
}
