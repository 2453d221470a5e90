/*
 * Backs a list of media folders for a picker, drawing each row with a cover thumbnail, the folder
 * name, its item count and a marker on the selected row. selectedPosition is the only selection
 * state: getView reads it to place the marker, and getSelectedMedia returns that folder's
 * entities. setSelectedPosition and setFolders both call notifyDataSetChanged so the list redraws.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tt.miniapp.R;
import com.tt.miniapp.entity.Folder;
import com.tt.miniapphost.entity.MediaEntity;
import com.tt.miniapphost.util.ResourceUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

public class FolderListAdapter extends BaseAdapter {
  private LayoutInflater layoutInflater;
  private Context context;
  ArrayList<Folder> folders;
  /**
   * This indexes into folders and starts at 0. setFolders leaves it unchanged, so it must still be
   * a valid index into the new list before getSelectedMedia is called.
   */
  int selectedPosition = 0;

  public FolderListAdapter(ArrayList<Folder> list, Context context) {
    layoutInflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    folders = list;
    this.context = context;
  }

  @Override
  public int getCount() {
    return folders.size();
  }

  @Override
  public Object getItem(int i) {
    return folders.get(i);
  }

  @Override
  public long getItemId(int i) {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder;
    // A new row is inflated only when no recycled view is passed in. The ViewHolder constructor
    // stores itself as the view's tag, which the else branch reads back.
    if (view == null) {
      view = layoutInflater.inflate(R.layout.microapp_m_folders_view_item, viewGroup, false);
      holder = new ViewHolder(view);
    } else {
      holder = (FolderListAdapter.ViewHolder) view.getTag();
    }

    Folder folder = folders.get(i);
    if (folder.getMediaEntities().size() > 0) {
      MediaEntity mediaEntity = folder.getMediaEntities().get(0);
      HostDependManager.getInst().loadImage(context, holder.cover, Uri.parse("file://" + mediaEntity.path));
    } else {
      holder.cover.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.microapp_m_default_image));
    }
    holder.name.setText(folder.folderName);
    // MessageFormat formats the count with the locale's number format, so 1234 items may show as
    // "1,234" followed by the count string.
    holder.size.setText(MessageFormat.format("{0}{1}", folder.getMediaEntities().size(), ResourceUtil.getString(R.string.microapp_m_count_string)));
    holder.indicator.setVisibility(selectedPosition == i ? View.VISIBLE : View.INVISIBLE);

    return view;
  }

  public ArrayList<MediaEntity> getSelectedMedia() {
    // Throws IndexOutOfBoundsException when folders is empty.
    return folders.get(selectedPosition).getMediaEntities();
  }

  public void setSelectedPosition(int position) {
    // Returning early on an unchanged position avoids a needless redraw.
    if (selectedPosition == position) {
      return;
    }
    selectedPosition = position;
    this.notifyDataSetChanged();
  }

  public void setFolders(ArrayList<Folder> folders) {
    this.folders = folders;
    this.notifyDataSetChanged();
  }

  public Folder getFolder(int position) {
    return folders.get(position);
  }

  class ViewHolder {
    ImageView cover;
    TextView name;
    TextView path;
    TextView size;
    ImageView indicator;

    ViewHolder(View rootView) {
      cover = (ImageView) rootView.findViewById(R.id.microapp_m_cover);
      name = (TextView) rootView.findViewById(R.id.microapp_m_name);
      path = (TextView) rootView.findViewById(R.id.microapp_m_path);
      size = (TextView) rootView.findViewById(R.id.microapp_m_size);
      indicator = (ImageView) rootView.findViewById(R.id.microapp_m_indicator);
      rootView.setTag(this);
    }
  }
}
