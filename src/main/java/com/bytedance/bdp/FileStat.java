package com.bytedance.bdp;

import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;

import java.io.File;

import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

public class FileStat {

  // according to man(2)
  //  struct stat {
  //    dev_t     st_dev;         /* ID of device containing file */
  //    ino_t     st_ino;         /* inode number */
  //    mode_t    st_mode;        /* protection */
  //    nlink_t   st_nlink;       /* number of hard links */
  //    uid_t     st_uid;         /* user ID of owner */
  //    gid_t     st_gid;         /* group ID of owner */
  //    dev_t     st_rdev;        /* device ID (if special file) */
  //    off_t     st_size;        /* total size, in bytes */
  //    blksize_t st_blksize;     /* blocksize for file system I/O */
  //    blkcnt_t  st_blocks;      /* number of 512B blocks allocated */
  //    time_t    st_atime;       /* time of last access */
  //    time_t    st_mtime;       /* time of last modification */
  //    time_t    st_ctime;       /* time of last status change */
//  }

  private final StructStat stat;
  private String strPath;

  private FileStat(StructStat stat, String strPath) {
    this.stat = stat;
    this.strPath = strPath;
  }

  /**
   * Returns null when the stat call fails, for example for a missing path, so callers must
   * null-check the result.
   */
  public static FileStat stat(String strPath){
    StructStat stat = null;
    try{
      stat = Os.stat(strPath);
    } catch (ErrnoException e) {
      return null;
    }
    return new FileStat(stat, strPath);
  }

  public JSONObject toJson() {
    try {
      JSONObject json = new JSONObject();
      json.put("mode", this.stat.st_mode);
      // file type bits (S_IFMT) compared with S_IFDIR
      int type = this.stat.st_mode & 0xf000;
      boolean isDirectory = type == 0x4000;
      // For a directory, size is taken from FileUtil.getSize on the path, which is read again now
      // rather than at stat time. For any other file type, the stat size is used.
      if (isDirectory) {
        File file = new File(this.strPath);
        json.put("size", FileUtil.getSize(file));
      } else {
        json.put("size", this.stat.st_size);
      }
      // These are st_atime and st_mtime as whole seconds, as reported by the stat call.
      json.put("lastAccessedTime", this.stat.st_atime);
      json.put("lastModifiedTime", this.stat.st_mtime);
      return json;
    } catch (Exception e) {
      AppBrandLogger.log(6, "Stats", e.getStackTrace());
      return null;
    }
  }

}
