/*
 * Edits one shipment item: its picture, reference, product name, quantity, weight and notes, all
 * held in ItemDetailsVM. A LaunchedEffect keyed on itemId loads the draft into the view model.
 * Every field reads its value from the view model and writes edits back to it, so the view model
 * holds the only copy of the form. The save button calls saveItem with itemId before popping back.
 * The picture picker, upload box and save button come from the book a shipment package.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.itemDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.NavyPillButton
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.UploadBox
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.rememberItemImagePicker
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.color3F
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.labelColor
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_delete
import alvevex.composeapp.generated.resources.ic_qty_add
import alvevex.composeapp.generated.resources.ic_qty_minus
import alvevex.composeapp.generated.resources.notes
import alvevex.composeapp.generated.resources.notes_hint
import alvevex.composeapp.generated.resources.product_name
import alvevex.composeapp.generated.resources.quantity
import alvevex.composeapp.generated.resources.reference_id
import alvevex.composeapp.generated.resources.retake_photo
import alvevex.composeapp.generated.resources.save_item
import alvevex.composeapp.generated.resources.weight
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Adds or edits one shipment item. The fields start from the item in the draft store (none for a
 * new item); save leaves the item in the draft store under itemId and goes back.
 */
@Composable
fun LaunchItemDetailsFlow(
    dashboardViewModel: DashboardViewModel,
    itemId: String,
    newRoute: (String) -> Unit
) {
    val vm = koinViewModel<ItemDetailsVM>()
    // It does not rerun while the user types, so applyDraft cannot overwrite edits in progress
    // unless itemId changes or the screen re-enters composition.
    LaunchedEffect(itemId) {
        vm.applyDraft()
    }
    // Only the bitmap is kept; the file name and bytes the picker also delivers are dropped.
    val pickImage = rememberItemImagePicker { bitmap, _, _ -> vm.updateImage(bitmap) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Copying the property into a local lets the null check smart-cast it, so image is a
            // non-null ImageBitmap in the else branch.
            val image = vm.productImage
            // With no picture, the upload box stands in. Once a picture is set, the preview, its
            // delete icon and the retake link replace it.
            if (image == null) {
                UploadBox(onClick = pickImage)
            } else {
                Box(modifier = Modifier.fillMaxWidth().height(180.dp)) {
                    Image(
                        bitmap = image,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // The delete icon sits over the preview's top end corner. After clearImage,
                    // the upload box comes back once productImage reads null.
                    Image(
                        painter = painterResource(Res.drawable.ic_delete),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .size(24.dp)
                            .clickable { vm.clearImage() }
                    )
                }
                // Retake opens the same source dialog as the upload box, and a new pick replaces
                // the picture through updateImage.
                Text(
                    text = stringResource(Res.string.retake_photo),
                    color = homeViewAll,
                    style = bold(TextSize14()),
                    modifier = Modifier.clickable(onClick = pickImage)
                )
            }

            FieldLabel(stringResource(Res.string.reference_id))
            // Reference, product name and notes are written straight into the view model, while
            // weight goes through updateWeight.
            ItemTextField(value = vm.referenceId, onValueChange = { vm.referenceId = it })

            FieldLabel(stringResource(Res.string.product_name))
            ItemTextField(value = vm.productName, onValueChange = { vm.productName = it })

            FieldLabel(stringResource(Res.string.quantity))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The count is never changed here: both buttons call the view model, and
                // quantityLabel shows the result.
                QuantityButton(Res.drawable.ic_qty_minus) { vm.decrementQuantity() }
                Text(
                    text = vm.quantityLabel,
                    color = black,
                    style = bold(TextSize16()),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                QuantityButton(Res.drawable.ic_qty_add) { vm.incrementQuantity() }
            }

            FieldLabel(stringResource(Res.string.weight))
            // The number keyboard is only a hint to the soft keyboard; the field itself does not
            // filter what is typed or pasted.
            ItemTextField(
                value = vm.weight,
                onValueChange = { vm.updateWeight(it) },
                keyboardType = KeyboardType.Number
            )

            FieldLabel(stringResource(Res.string.notes))
            ItemTextField(
                value = vm.notes,
                onValueChange = { vm.notes = it },
                hint = stringResource(Res.string.notes_hint),
                singleLine = false
            )

            Spacer(Modifier.height(8.dp))
            // saveItem runs before the pop, so the item is already in the draft store when book a
            // shipment applies the draft again.
            NavyPillButton(
                text = stringResource(Res.string.save_item),
                onClick = {
                    vm.saveItem(itemId)
                    newRoute(DashboardSubScreen.POPBackStack.route)
                }
            )
        }
    }
}

@Composable
private fun FieldLabel(text: String) {
    Text(text = text, color = black, style = bold(TextSize14()))
}

@Composable
private fun ItemTextField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true
) {
    // The Box draws the field's frame, since BasicTextField has no decoration of its own. The
    // minimum height is 50 dp for a single line and 100 dp for notes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = if (singleLine) 50.dp else 100.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(white)
            .border(1.dp, labelColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        // The hint sits under the text field in the same Box and shows only while the value is
        // empty; with the default empty hint, nothing visible is drawn.
        if (value.isEmpty()) {
            Text(text = hint, color = color3F, style = TextSize14())
        }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            textStyle = TextSize14().copy(color = black),
            cursorBrush = SolidColor(black),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun QuantityButton(
    icon: DrawableResource,
    onClick: () -> Unit
) {
    // A 32 dp icon with no ripple; a press goes straight to onClick.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    )
}
