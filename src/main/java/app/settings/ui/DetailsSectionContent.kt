/*
 * Builds parts of the details screen: an expandable description whose click flips a shared
 * expanded flag, a set of pager tabs made from a list of tab types, and a thin wrapper that hands
 * a field item to FieldEditor. The tabs link list position to pager page, so the order of
 * contentTypeList must match the pager's page order. Clicking a tab launches an animated scroll in
 * the given CoroutineScope, and the selected look follows pagerState.currentPage.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.ContentDetailsTabType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.placeholder.material.placeholder
import fields.FieldItem
import forms.FieldEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.DescriptionConfig
import strings.formatString
import theme.AppColorsLocal
import tv.app1001.android.R
import widgets.ExpandableDescription

/**
 * isExpanded is only toggled here and not read to choose what is displayed.
 */
@Composable
internal fun DetailsDescriptionContent(
    isPlaceholder: Boolean,
    content: String,
    config: DescriptionConfig,
    isExpanded: MutableState<Boolean>
) {
    // remember keyed on isExpanded keeps the same click lambda across recompositions until a
    // different MutableState is passed in. Each tap inverts the current value, so taps go false,
    // true, false.
    ExpandableDescription(
        modifier = Modifier
            .fillMaxWidth(1f)
            .testTag("details_description")
            .padding(horizontal = DetailsHorizontalPadding)
            .placeholder(
                visible = isPlaceholder,
                color = AppColorsLocal.current.surface.copy(alpha = 0.5f)
            ),
        description = formatString(content),
        config = config,
        onClick = remember(isExpanded) {
            { isExpanded.value = !isExpanded.value }
        }
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun DetailsTabsContent(
    contentTypeList: List<ContentDetailsTabType>,
    pagerState: PagerState,
    scope: CoroutineScope,
    isPlaceholder: Boolean
) {
    // index is the first position of the type in the list, so duplicate types share one index and
    // highlight together. For [ACTORS, RELATED, PERSONNEL] the indices are 0, 1 and 2. A type that
    // reaches the else branch emits no tab but still holds a slot, so the tabs after it keep their
    // page numbers.
    contentTypeList.forEach { type ->
        val index = contentTypeList.indexOf(type)
        when (type) {
            // Only the related-content tab gets a surfaceVariant background when it is not
            // selected. The other tabs fall back to transparent.
            ContentDetailsTabType.RELATED_CONTENT_TYPE -> {
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch { pagerState.animateScrollToPage(index) }
                    },
                    modifier = Modifier
                        .padding(4.dp)
                        .height(56.dp)
                        .background(
                            if (pagerState.currentPage == index) AppColorsLocal.current.accent
                            else AppColorsLocal.current.surfaceVariant,
                            RoundedCornerShape(12.dp)
                        ),
                    text = {
                        DetailsTabTitle(
                            title = stringResource(R.string.moreSimilarContent),
                            isSelected = pagerState.currentPage == index
                        )
                    }
                )
            }
            // The actors title is the only one given isPlaceholder, so only it reacts to the
            // loading state.
            ContentDetailsTabType.ACTORS_TYPE -> {
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch { pagerState.animateScrollToPage(index) }
                    },
                    modifier = Modifier
                        .padding(4.dp)
                        .height(56.dp)
                        .background(
                            if (pagerState.currentPage == index) AppColorsLocal.current.accent
                            else Color.Transparent,
                            RoundedCornerShape(12.dp)
                        ),
                    text = {
                        DetailsTabTitle(
                            title = stringResource(R.string.actors),
                            isSelected = pagerState.currentPage == index,
                            isPlaceholder = isPlaceholder
                        )
                    }
                )
            }
            // The click recomputes indexOf(type), which gives the same value as index.
            ContentDetailsTabType.PERSONNEL_TYPE -> {
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch { pagerState.animateScrollToPage(contentTypeList.indexOf(type)) }
                    },
                    modifier = Modifier
                        .padding(4.dp)
                        .height(56.dp)
                        .background(
                            if (pagerState.currentPage == index) AppColorsLocal.current.accent
                            else Color.Transparent,
                            RoundedCornerShape(12.dp)
                        ),
                    text = {
                        DetailsTabTitle(
                            title = stringResource(R.string.personnel),
                            isSelected = pagerState.currentPage == index
                        )
                    }
                )
            }
            else -> Unit
        }
    }
}

/**
 * Passes item.value separately alongside the item itself, with the change and action callbacks and
 * the enabled flag, to FieldEditor.
 */
@Composable
private fun FieldItemContent(
    item: FieldItem,
    onValueChange: (Any?) -> Unit,
    onAction: (Any?) -> Unit,
    enabled: Boolean
) {
    FieldEditor(item.value, onValueChange, onAction, item, enabled)
}
