/*
 * One provider class binds four kinds of row, chosen by the viewType passed in with its adapter: 0
 * an album file row, 1 an app row, 2 a category row, and any other value an about-item row.
 * viewType picks both the layout and the branch in convert. The file, app and category branches
 * read select-mode flags from their adapter to choose check icons or visible controls; the about
 * branch asks it for the data count to find the last row.
 */
package provider;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import model.CategoryItem;
import model.FileItem;
import model.FolderItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AppAdapter;
import flc.ast.adapter.FileAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class MultiItemProvider extends BaseItemProvider {
    /**
     * Fixed at construction. 0, 1 and 2 pick the album, app and category branches; any other value
     * picks the about branch.
     */
    public final int viewType;
    /**
     * Must be the adapter type the chosen branch casts to: AlbumAdapter for 0, AppAdapter for 1,
     * FileAdapter for 2, DefAboutItemAdapter otherwise.
     */
    public final StkProviderMultiAdapter adapter;

    public MultiItemProvider(StkProviderMultiAdapter adapter, int viewType) {
        this.viewType = viewType;
        this.adapter = adapter;
    }

    @Override
    public final int getItemViewType() {
        // Every case returns 1, so all instances report the same view type whatever viewType
        // holds; only the layout and the binding differ.
        switch (viewType) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        // The layout must contain the view ids the matching convert branch looks up, such as
        // image_select for album rows or aboutItemSpecialView for about rows.
        switch (viewType) {
            case 0:
                return R.layout.item_file_album;
            case 1:
                return R.layout.item_folder_app;
            case 2:
                return R.layout.item_file_category;
            default:
                return R.layout.item_dag;
        }
    }

    /**
     * Binds one row according to viewType. Each branch casts both item and the adapter to that
     * branch's types, so a provider paired with the wrong adapter or data throws
     * ClassCastException here.
     */
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Set only in the about branch, and only for the last real data row.
        boolean hasSpecial = false;
        switch (this.viewType) {
            case 0:
                FileItem fileItem = (FileItem) item;
                holder.setText(R.id.tvItemFileName, fileItem.name);
                holder.setText(R.id.tvItemFileTime, fileItem.size + "  " + fileItem.date);
                AlbumAdapter albumAdapter = (AlbumAdapter) this.adapter;
                String suffix = FileItem.suffixOf(fileItem.path);
                List<String> imageTypes = Arrays.asList(".jpeg", ".JPEG", ".jpg", ".JPG", ".png", ".PNG", ".webp", ".WEBP");
                List<String> videoTypes = Arrays.asList(".avi", ".AVI", ".mp4", ".MP4", ".mov", ".MOV", ".3gp", ".3GP");
                List<String> musicTypes = Arrays.asList(".mp3", ".MP3", ".amr", ".AMR");
                // The icon choice matches the one in LastFileItemProvider: case-specific extension
                // lists first, then a case-insensitive apk check, with the unknown icon last.
                holder.setImageResource(R.id.image, imageTypes.contains(suffix) ? R.drawable.image_picture : videoTypes.contains(suffix) ? R.drawable.image_video : musicTypes.contains(suffix) ? R.drawable.image_music : suffix.equals(".pdf") || suffix.equals(".PDF") ? R.drawable.image_pdf : suffix.equals(".ppt") || suffix.equals(".PPT") ? R.drawable.image_ppt : suffix.equals(".txt") || suffix.equals(".TXT") ? R.drawable.image_txt : suffix.equals(".doc") || suffix.equals(".DOC") || suffix.equals(".docx") || suffix.equals(".DOCX") ? R.drawable.image_word : suffix.equals(".zip") || suffix.equals(".ZIP") ? R.drawable.image_zip : (suffix.equals(".xls") || suffix.equals(".XLS") || suffix.equals(".xlsx") || suffix.equals(".XLSX")) ? R.drawable.image_excel : !"apk".equalsIgnoreCase(FileUtils.getFileExtension(fileItem.path)) ? R.drawable.image_unknow : R.drawable.image_apk);
                // Outside select mode every row shows ic_select_not. Inside it, the item's
                // selected flag picks ic_select_1 when selected, otherwise ic_select.
                if (albumAdapter.selectMode) {
                    holder.setImageResource(R.id.image_select, R.drawable.ic_select);
                    if (fileItem.selected) {
                        holder.setImageResource(R.id.image_select, R.drawable.ic_select_1);
                        return;
                    } else {
                        holder.setImageResource(R.id.image_select, R.drawable.ic_select);
                        return;
                    }
                } else {
                    holder.setImageResource(R.id.image_select, R.drawable.ic_select_not);
                    return;
                }
            case 1:
                FolderItem folderItem = (FolderItem) item;
                // folderItem.name serves as a package name for both the icon and the app label,
                // while path is the file whose size is shown.
                holder.setImageDrawable(R.id.app_icon, AppUtils.getAppIcon(folderItem.name));
                holder.setText(R.id.app_name, AppUtils.getAppName(folderItem.name));
                // Bytes are divided by 1024 twice and shown with two decimals, so 5,242,880 bytes
                // gives 5.00MB. A path with no file has length 0 and shows 0.00MB. String.format
                // uses the default locale, so the decimal mark can be a comma.
                holder.setText(R.id.app_size, String.format("%.2f", Float.valueOf(((float) new File(folderItem.path).length()) / 1024.0f / 1024.0f)) + "MB");
                if (((AppAdapter) this.adapter).selectMode) {
                    holder.setImageResource(R.id.app_select, R.drawable.ic_select);
                    if (folderItem.selected) {
                        holder.setImageResource(R.id.app_select, R.drawable.ic_select_1);
                        return;
                    } else {
                        holder.setImageResource(R.id.app_select, R.drawable.ic_select);
                        return;
                    }
                } else {
                    holder.setImageResource(R.id.app_select, R.drawable.ic_select_not);
                    return;
                }
            case 2:
                CategoryItem categoryItem = (CategoryItem) item;
                // The same name and count fill both the normal and the edit-mode text views, so
                // whichever container is made visible below already shows them.
                holder.setText(R.id.tvItemCategoryName, categoryItem.name);
                holder.setText(R.id.tvLastSeeCategoryName, categoryItem.name);
                // The count is followed directly by the file_num string, with no space between.
                holder.setText(R.id.tvItemCategoryNum, categoryItem.count + getContext().getString(R.string.file_num));
                holder.setText(R.id.tvLastSeeCategoryNum, categoryItem.count + getContext().getString(R.string.file_num));
                FileAdapter fileAdapter = (FileAdapter) this.adapter;
                // selectMode decides which container shows: id_enter_edit in select mode, id_enter
                // otherwise.
                if (fileAdapter.selectMode) {
                    holder.getView(R.id.id_enter).setVisibility(View.GONE);
                    holder.getView(R.id.id_enter_edit).setVisibility(View.VISIBLE);
                    // In both modes the check image in the visible container appears only when
                    // selectAll is true; the item's selected flag then picks ic_select_1 or
                    // ic_select. Otherwise the image is hidden.
                    if (fileAdapter.selectAll) {
                        holder.getView(R.id.image_edit_select).setVisibility(View.VISIBLE);
                        if (categoryItem.selected) {
                            holder.setImageResource(R.id.image_edit_select, R.drawable.ic_select_1);
                            return;
                        } else {
                            holder.setImageResource(R.id.image_edit_select, R.drawable.ic_select);
                            return;
                        }
                    } else {
                        holder.getView(R.id.image_edit_select).setVisibility(View.GONE);
                        return;
                    }
                } else {
                    holder.getView(R.id.id_enter).setVisibility(View.VISIBLE);
                    holder.getView(R.id.id_enter_edit).setVisibility(View.GONE);
                    if (fileAdapter.selectAll) {
                        holder.getView(R.id.image_enter_select).setVisibility(View.VISIBLE);
                        if (categoryItem.selected) {
                            holder.setImageResource(R.id.image_enter_select, R.drawable.ic_select_1);
                            return;
                        } else {
                            holder.setImageResource(R.id.image_enter_select, R.drawable.ic_select);
                            return;
                        }
                    } else {
                        holder.getView(R.id.image_enter_select).setVisibility(View.GONE);
                        return;
                    }
                }
            default:
                holder.setText(R.id.aboutItemTitle, ((AboutItem) item).getTitle());
                DefAboutItemAdapter aboutItemAdapter = (DefAboutItemAdapter) this.adapter;
                // With getRealDataCount() returning 5, only the row at position 4 sets hasSpecial.
                int pos = holder.getAdapterPosition();
                if (pos == aboutItemAdapter.getRealDataCount() - 1) {
                    hasSpecial = true;
                }
                // aboutItemSpecialView shows on every row except the last real one.
                holder.setVisible(R.id.aboutItemSpecialView, !hasSpecial);
                return;
        }
    }
}
