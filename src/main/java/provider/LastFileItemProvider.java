/*
 * Binds a FileItem into the item_file row: the name goes into the text view and the file's
 * extension picks one type icon. It reports view type 1, so its adapter uses it for rows of that
 * type.
 */
package provider;

import com.blankj.utilcode.util.FileUtils;
import model.FileItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

import java.util.Arrays;
import java.util.List;

public final class LastFileItemProvider extends BaseItemProvider {
    @Override
    public final int getItemViewType() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_file;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        FileItem fileItem = (FileItem) item;
        holder.setText(R.id.tvFileName, fileItem.name);
        String suffix = FileItem.suffixOf(fileItem.path);
        // The lists hold each extension only in all-lower and all-upper case, so a mixed-case name
        // such as photo.Jpg matches none of them.
        List<String> imageTypes = Arrays.asList(".jpeg", ".JPEG", ".jpg", ".JPG", ".png", ".PNG", ".webp", ".WEBP");
        List<String> videoTypes = Arrays.asList(".avi", ".AVI", ".mp4", ".MP4", ".mov", ".MOV", ".3gp", ".3GP");
        List<String> musicTypes = Arrays.asList(".mp3", ".MP3", ".amr", ".AMR");
        // Checks run in this order: image, video, music, pdf, ppt, txt, word, zip, excel. Only the
        // last check, for apk, ignores case, so app.Apk gets the apk icon. A name with no dot
        // gives suffix "" and falls through to the unknown icon.
        holder.setImageResource(R.id.ivFileStyle, imageTypes.contains(suffix) ? R.drawable.image_picture : videoTypes.contains(suffix) ? R.drawable.image_video : musicTypes.contains(suffix) ? R.drawable.image_music : suffix.equals(".pdf") || suffix.equals(".PDF") ? R.drawable.image_pdf : suffix.equals(".ppt") || suffix.equals(".PPT") ? R.drawable.image_ppt : suffix.equals(".txt") || suffix.equals(".TXT") ? R.drawable.image_txt : suffix.equals(".doc") || suffix.equals(".DOC") || suffix.equals(".docx") || suffix.equals(".DOCX") ? R.drawable.image_word : suffix.equals(".zip") || suffix.equals(".ZIP") ? R.drawable.image_zip : (suffix.equals(".xls") || suffix.equals(".XLS") || suffix.equals(".xlsx") || suffix.equals(".XLSX")) ? R.drawable.image_excel : !"apk".equalsIgnoreCase(FileUtils.getFileExtension(fileItem.path)) ? R.drawable.image_unknow : R.drawable.image_apk);
    }
}
