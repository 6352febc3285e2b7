package provider;

import com.blankj.utilcode.util.FileUtils;
import model.FileItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.LastFileAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Single-layout provider for recent-file rows. It repeats the extension-to-icon mapping of
 * MultiItemProvider viewType 0, so a change to either list should be copied to the other.
 */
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
    public final void convert(BaseViewHolder holder, Object obj) {
        FileItem fileItem = (FileItem) obj;
        holder.setText(R.id.tvFileName, fileItem.name);
        int itemType = LastFileAdapter.ITEM_TYPE_FILE;
        // The extension includes the dot and is matched case-sensitively. "notes.TXT" gives ".TXT"
        // and image_txt, while "notes.Txt" matches nothing and reaches the final path test.
        String mediaType = FileItem.suffixOf(fileItem.path);
        List imageTypes = Arrays.asList(".jpeg", ".JPEG", ".jpg", ".JPG", ".png", ".PNG", ".webp", ".WEBP");
        List videoTypes = Arrays.asList(".avi", ".AVI", ".mp4", ".MP4", ".mov", ".MOV", ".3gp", ".3GP");
        List<String> musicTypes = Arrays.asList(".mp3", ".MP3", ".amr", ".AMR");
        holder.setImageResource(R.id.ivFileStyle, imageTypes.contains(mediaType) ? R.drawable.image_picture : videoTypes.contains(mediaType) ? R.drawable.image_video : musicTypes.contains(mediaType) ? R.drawable.image_music : mediaType.equals(".pdf") || mediaType.equals(".PDF") ? R.drawable.image_pdf : mediaType.equals(".ppt") || mediaType.equals(".PPT") ? R.drawable.image_ppt : mediaType.equals(".txt") || mediaType.equals(".TXT") ? R.drawable.image_txt : mediaType.equals(".doc") || mediaType.equals(".DOC") || mediaType.equals(".docx") || mediaType.equals(".DOCX") ? R.drawable.image_word : mediaType.equals(".zip") || mediaType.equals(".ZIP") ? R.drawable.image_zip : (mediaType.equals(".xls") || mediaType.equals(".XLS") || mediaType.equals(".xlsx") || mediaType.equals(".XLSX")) ? R.drawable.image_excel : !"apk".equalsIgnoreCase(FileUtils.getFileExtension(fileItem.path)) ? R.drawable.image_unknow : R.drawable.image_apk);
    }
}
