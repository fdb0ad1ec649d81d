/*
 * Lets a merchant book a shipment with one cargo company: the company, its item list, pictures to
 * upload, and a continue button to the overview. When the screen enters composition, a
 * LaunchedEffect binds the company for companyId and then applies the draft, so an item saved on
 * the item details screen is in the list on return. The add and edit actions prepare the view
 * model first and only then navigate with newRoute. The picture picker hands each picked image
 * straight to the view model. The file also holds internal composables for the item row, upload
 * box and navy pill button; the item details screen uses the last two.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.CargoCompanyItem
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.CargoCompanyRow
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.labelColor
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.cargo_company
import alvevex.composeapp.generated.resources.choose_another_one
import alvevex.composeapp.generated.resources.continue_text
import alvevex.composeapp.generated.resources.edit_action
import alvevex.composeapp.generated.resources.ic_delete
import alvevex.composeapp.generated.resources.ic_edit
import alvevex.composeapp.generated.resources.ic_qty_add
import alvevex.composeapp.generated.resources.ic_upload_red
import alvevex.composeapp.generated.resources.item_details
import alvevex.composeapp.generated.resources.item_qty
import alvevex.composeapp.generated.resources.supported_formats
import alvevex.composeapp.generated.resources.upload_items_here
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Book a shipment with the company picked on the previous screen: its items, each opened in item
 * details to edit, a new item, the uploaded pictures, and on to the overview. An item saved in
 * item details comes back through the draft store when this screen shows again.
 */
@Composable
fun LaunchBookAShipmentFlow(
    dashboardViewModel: DashboardViewModel,
    companyId: String,
    newRoute: (String) -> Unit
) {
    val vm = koinViewModel<BookAShipmentVM>()
    // Keyed on companyId only, so it reruns for a new company or when the screen re-enters
    // composition, not on other state changes. Within each run, applyDraft always follows
    // bindCompany.
    LaunchedEffect(companyId) {
        vm.bindCompany(companyId)
        vm.applyDraft()
    }
    // The file name and bytes go to the view model along with the bitmap; the item details screen
    // keeps only the bitmap from the same picker.
    val pickImage = rememberItemImagePicker { bitmap, fileName, bytes ->
        vm.addUploadedImage(bitmap, fileName, bytes)
    }

    // The sheet Column fills this Box, so the navy shows only where the sheet's top corners are
    // rounded off.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        // Modifier order matters here. clip and background come before verticalScroll, so the
        // rounded sheet stays put while its content scrolls. The padding comes after it, so the
        // 100 dp bottom gap sits at the end of the scrolled content rather than being fixed on
        // screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The chooser route takes no id, so the current company is not passed back to it.
            SectionHeader(title = stringResource(Res.string.cargo_company)) {
                // A remembered interaction source with a null indication keeps the text clickable
                // without a ripple; every click target in this file follows this pattern.
                Text(
                    text = stringResource(Res.string.choose_another_one),
                    color = homeViewAll,
                    style = bold(TextSize14()),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { newRoute(DashboardSubScreen.ChooseCargoCompanyScreen.route) }
                    )
                )
            }
            BookedCompanyCard(company = vm.selectedCompany)

            SectionHeader(title = stringResource(Res.string.item_details)) {
                // startNewItem runs before navigation so the view model is ready when item details
                // opens. The new id is the list size plus one: with two items, the route carries
                // "3".
                Image(
                    painter = painterResource(Res.drawable.ic_qty_add),
                    contentDescription = stringResource(Res.string.item_details),
                    modifier = Modifier
                        .size(28.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                vm.startNewItem()
                                newRoute(DashboardSubScreen.ItemDetailsScreen.createRoute("${vm.items.size + 1}"))
                            }
                        )
                )
            }
            // Each row gets its own edit action, which hands this item to the view model and opens
            // item details with the item's id, so a save there lands under that id.
            vm.items.forEach { item ->
                ShipmentItemRow(
                    image = item.image,
                    reference = item.reference,
                    title = item.title,
                    qty = item.qty,
                    description = item.description,
                    onEdit = {
                        vm.editItem(item)
                        newRoute(DashboardSubScreen.ItemDetailsScreen.createRoute(item.id))
                    }
                )
            }

            // The box only opens the source dialog; a picked image arrives later through the
            // picker callback above.
            UploadBox(onClick = pickImage)
            // The strip scrolls sideways, so any number of pictures fits in one row.
            if (vm.uploadedImages.isNotEmpty()) {
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    vm.uploadedImages.forEach { image ->
                        Box(modifier = Modifier.size(80.dp)) {
                            Image(
                                bitmap = image.bitmap,
                                contentDescription = image.fileName,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Crop
                            )
                            // Removal goes by the image's id, not by its position in the list.
                            Image(
                                painter = painterResource(Res.drawable.ic_delete),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(4.dp)
                                    .size(20.dp)
                                    .clickable { vm.removeUploadedImage(image.id) }
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(8.dp))
            // Continue goes to the overview without any check on items or pictures here.
            NavyPillButton(
                text = stringResource(Res.string.continue_text),
                onClick = { newRoute(DashboardSubScreen.OverviewScreen.route) }
            )
        }
    }
}

@Composable
private fun SectionHeader(title: String, action: @Composable () -> Unit) {
    // SpaceBetween pins the title to the start of the full width and the action to the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = black, style = bold(TextSize18()))
        action()
    }
}

/** The booked company as the chooser lists it, but not clickable and with the pin in its own colour. */
@Composable
internal fun BookedCompanyCard(company: CargoCompanyItem) {
    // selected set to false and a null onClick make the row display-only.
    CargoCompanyRow(company = company, selected = false, onClick = null, locationTint = Color.Unspecified)
}

/**
 * An item of the shipment: its picture, reference, title and quantity. A description, when given,
 * shows under the title, and an edit action, when given, shows above the quantity.
 */
@Composable
internal fun ShipmentItemRow(
    image: DrawableResource,
    reference: String,
    title: String,
    qty: String,
    titleColor: Color = black,
    description: String? = null,
    onEdit: (() -> Unit)? = null
) {
    // The order of clip, background and padding draws a rounded white card with its content inset
    // by 12 dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        // The middle column takes all the width left after the 52 dp picture and the quantity
        // column, so long titles wrap here while the quantity stays at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = reference, color = black, style = bold(TextSize14()))
            Text(text = title, color = titleColor, style = TextSize12())
            // The description is cut to one line with an ellipsis. null, the default, hides the
            // line entirely, while an empty string still adds an empty line.
            if (description != null) {
                Text(
                    text = description,
                    color = text65,
                    style = TextSize12(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            // Without onEdit, only the quantity shows in this column.
            if (onEdit != null) {
                Image(
                    painter = painterResource(Res.drawable.ic_edit),
                    contentDescription = stringResource(Res.string.edit_action),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onEdit
                        )
                )
            }
            // For qty "2", this shows the item_qty text, a colon, a space and 2.
            Text(
                text = "${stringResource(Res.string.item_qty)}: $qty",
                color = homeNavy,
                style = TextSize12()
            )
        }
    }
}

@Composable
internal fun UploadBox(onClick: () -> Unit) {
    // The whole box is the click target. The border uses the same 12 dp shape as the clip, so the
    // outline follows the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(white)
            .border(1.dp, labelColor, RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(Res.drawable.ic_upload_red),
            contentDescription = null,
            modifier = Modifier.size(36.dp)
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(Res.string.upload_items_here),
            color = black,
            style = bold(TextSize14())
        )
        Text(
            text = stringResource(Res.string.supported_formats),
            color = text65,
            style = TextSize12(),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun NavyPillButton(text: String, onClick: () -> Unit) {
    // RoundedCornerShape(50) is a percentage, so at 50 dp high the corners have a 25 dp radius and
    // the ends are fully round.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(RoundedCornerShape(50))
            .background(homeNavy)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = white, style = bold(TextSize16()))
    }
}
