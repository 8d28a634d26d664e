/*
 * Downloads an update APK through the system DownloadManager into the app's external downloads
 * folder, then opens the package installer on it. startDownloading registers a ContentObserver on
 * the downloads provider. It then calls downloadAPK, which enqueues the request and registers the
 * completion receiver, and finally sets isDownloading. Each provider change runs checkStatus,
 * which tears down the observer and receiver when the download fails. CompleteReceiver clears the
 * flag, removes the observer and itself, and passes the broadcast to installApk, which matches the
 * download id and picks a URI form for the API level.
 */
package com.quavivia.driver.softupdate

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast

import androidx.core.content.FileProvider

import com.weltario.log.Logger

import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fields carry state between calls, so one instance tracks one download at a time.
 * startDownloading must run before cancelDownloading or checkStatus, because both dereference
 * downloadId and the observer with !!.
 */
class SoftUpdateUseDownloadManager:ISoftUpdateMgr {
    private var mContext: Context? = null
    private var mUpdateUrl: String? = null
    private var mIsForceupdate: Boolean? = null
    private var downloadManager: DownloadManager? = null
    /**
     * Holds the id returned by enqueue, or -1 when enqueue threw. installApk compares it with the
     * id carried by the broadcast.
     */
    private var downloadId: Long? = null
    private var pathstr: String? = null

    private var mDownLoadChangeObserver: DownloadChangeObserver? = null
    /**
     * Stays true from a successful enqueue until completion, failure or cancel. compareAndSet in
     * cancelDownloading and checkStatus lets only the first of those two run the teardown.
     */
    private val isDownloading = AtomicBoolean()

    private val notifiTitle = "示例司机端"
    private val notifiDescription = "正在下载更新"
    /**
     * The same name is used for the stale-file delete, the download destination and the
     * FileProvider URI, so all three refer to one file.
     */
    private val filename = "exampledriver.apk"

    /**
     * Only checks that the downloads provider package is not disabled; network state is not
     * considered.
     */
    override fun isCanDownloadApk(context: Context): Boolean {
        if (!checkDownloadManagerEnable(context)){
            return false
        }
        return true
    }

    override fun startDownloading(context: Context, updateUrl:String,isForceupdate:Boolean):Boolean{
        mContext = context
        mUpdateUrl = updateUrl
        mIsForceupdate = isForceupdate

        //用来监听
        mDownLoadChangeObserver = DownloadChangeObserver(Handler())
        // The observer is registered before enqueue so that changes to the new row reach
        // checkStatus; notifyForDescendants is true, so changes to child URIs also trigger it.
        mContext?.contentResolver!!.registerContentObserver(Uri.parse("content://downloads/my_downloads"), //MY_DOWNLOAD_URI
            true, mDownLoadChangeObserver!!)
        // Only the observer needs removing here, because downloadAPK registers the receiver only
        // after enqueue succeeds.
        if (!downloadAPK(updateUrl)){
            mContext?.contentResolver!!.unregisterContentObserver(mDownLoadChangeObserver!!)
            return false
        }

        // Set only after a successful enqueue, so a failed start leaves isDownloading false and
        // cancel does nothing.
        isDownloading.set(true)
        return true
    }

    override fun isDownloading():Boolean{
        return isDownloading.get()
    }

    override fun cancelDownloading(context: Context){
        // Does nothing when no download is running or when completion or failure already cleared
        // the flag, so the receiver and observer are not unregistered twice.
        if (isDownloading.compareAndSet(true,false)){
            val mDownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            try {
                // remove deletes the download row; an IllegalArgumentException is logged and the
                // teardown continues.
                mDownloadManager.remove(downloadId!!)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            context.unregisterReceiver(receiver)
            mContext?.contentResolver!!.unregisterContentObserver(mDownLoadChangeObserver!!)
        }
    }

     /**
      * Handler() binds to the calling thread's Looper, so onChange, and with it checkStatus, runs
      * on that thread.
      */
     inner class DownloadChangeObserver : ContentObserver {
        constructor(handler:Handler):super(handler){

        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            checkStatus()
        }
    }

    /**
     * 广播接受者
     */
     inner class CompleteReceiver(): BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Notification clicks arrive through the same filter but are not a completion, so they
            // return before any teardown.
            if (intent.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) return
            // The flag is cleared for any completion broadcast; the id check happens later in
            // installApk.
            isDownloading.set(false)


            context.contentResolver!!.unregisterContentObserver(mDownLoadChangeObserver!!)

            // From Android O the app must be allowed to request installs. Without that, no
            // installer opens, but the flag and registrations are still cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val canInstall = context.packageManager.canRequestPackageInstalls()
                if (canInstall) {
                    installApk(context,intent)
                }
            } else {
                installApk(context,intent)
            }
            // The receiver removes itself last; a later cancelDownloading then finds the flag
            // false and skips its own unregister.
            context.unregisterReceiver(this)
        }
    }
    /**
     * One shared instance, so the receiver that downloadAPK registers is the same object that the
     * other paths unregister.
     */
    private val receiver: CompleteReceiver = CompleteReceiver()




    /**
     * Returns false only when enqueue throws. An old file with the same name is deleted first so
     * it is not left at the path that installApk later opens.
     */
    private fun downloadAPK(url: String):Boolean{
        val dirPath = mContext!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val saveFile =  File(dirPath,filename)
        pathstr = saveFile.absolutePath
        if (saveFile.exists()) {
            saveFile.delete()
        }
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        // 设置允许下载的网络类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setAllowedOverRoaming(false);
        // 设置状态栏通知栏是否可见，默认是可见,显示通知界面
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // 设置通知栏标题
        request.setTitle(notifiTitle)
        request.setDescription(notifiDescription)
        // The MIME type matches the type set on the install intent in installApk.
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner()// 允许媒体扫描
        request.setVisibleInDownloadsUi(true)
        //设置下载的路径
        request.setDestinationInExternalFilesDir(mContext,Environment.DIRECTORY_DOWNLOADS, filename);
        //获取DownloadManager服务
        if (downloadManager == null) downloadManager= mContext?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        //将下载请求放入队列
        try {
            downloadId = downloadManager?.enqueue(request)
        }catch (e:Exception){
            // -1 marks "no download"; queryDownloadedApk skips its lookup for this id.
            downloadId = -1
            return false
        }
        //注册广播接收者，监听下载状态
        val filter = IntentFilter()
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        mContext?.registerReceiver(receiver,filter)
        return true
    }

    /**
     * Reads the status from index 2 of getBytesAndStatus. Paused, pending, running and successful
     * are only logged, and success is left to CompleteReceiver. If no row exists, the status stays
     * 0 and matches no branch.
     */
    private fun checkStatus(){
        val bytesAndStatus = getBytesAndStatus(downloadId!!)
        when(bytesAndStatus[2]){
            DownloadManager.STATUS_PAUSED -> Logger.debug("STATUS_PAUSED")
            DownloadManager.STATUS_PENDING -> Logger.debug("STATUS_PENDING")
            DownloadManager.STATUS_RUNNING -> Logger.debug("STATUS_RUNNING")
            DownloadManager.STATUS_SUCCESSFUL -> Logger.debug("STATUS_SUCCESSFUL")
            DownloadManager.STATUS_FAILED ->{
                // Whichever of failure and cancel wins the compareAndSet does the unregistering;
                // the other finds the flag false.
                if (isDownloading.compareAndSet(true,false)) {
                    Toast.makeText(mContext,"下载失败",Toast.LENGTH_SHORT).show()
                    mContext?.unregisterReceiver(receiver)
                    mContext?.contentResolver!!.unregisterContentObserver(mDownLoadChangeObserver!!)
                }
            }
        }
    }

     /**
      * Launches the installer only when the broadcast's id equals downloadId. Below M it uses the
      * DownloadManager content URI. From M to below N it uses a file URI from the stored local
      * path, falling back to the content URI. From N up it uses a FileProvider URI for the known
      * file.
      */
     fun installApk(context:Context,intent: Intent){

        // The id is read from the incoming broadcast before the local intent declared below
        // shadows the parameter.
        var downId = intent.getLongExtra("extra_download_id",-1);
        Logger.error("收到广播")
        val intent = Intent()
        // NEW_TASK is needed because context may be a non-Activity context, such as the one given
        // to the receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        if (downloadId == downId) {
            val uri:Uri
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                uri = downloadManager!!.getUriForDownloadedFile(downId);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val file = queryDownloadedApk(context,downId)
                if (file != null) {
                    uri = Uri.fromFile(file)
                } else {
                    uri = downloadManager!!.getUriForDownloadedFile(downId)
                }
            } else {
                // FileProvider throws IllegalArgumentException when this authority or the file's
                // folder is not set up for the provider.
                uri = FileProvider.getUriForFile(
                    context,
                    "com.quavivia.driver.fileProvider",
                    File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),filename))
                //兼容N及以上版本
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            }
            Logger.debug("下载完成了")

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
    /**
     * Returns the local file of a successful download. It returns null for id -1, when no
     * successful row matches, or when the local URI is empty. Only the path part of the stored URI
     * is used to build the File.
     */
    fun queryDownloadedApk(context: Context, downloadId:Long):File? {
        var targetApkFile: File? = null
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        if (downloadId != -1L) {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            // With the status filter, a failed or still-running download gives no row and so
            // returns null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
            val cur = downloadManager.query(query)
            if (cur != null) {
                if (cur.moveToFirst()) {
                    val uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    if (!TextUtils.isEmpty(uriString)) {
                        val apkUri = Uri.parse(uriString)
                        val path = apkUri.getPath()
                        targetApkFile = File(path)
                    }
                }
                cur.close()
            }
        }
        return targetApkFile
    }

    private fun setPermission(path: String){
        val command = "chmod 777 $path"
        val runtime = Runtime.getRuntime()
        try {
            runtime.exec(command)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //检测download manager是否被禁用
    private fun checkDownloadManagerEnable(context: Context):Boolean  {
        try {
            // DEFAULT and ENABLED states pass. Any exception, for example when the package cannot
            // be found, makes the check return false.
            val state: Int = context.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
            ) {
                return false
            }
        } catch (e:Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    //获取下载可用网络
    private fun getNetConnectType():Int{
        // Defaults to mobile. It reports Wi-Fi on M and later only when the active network has
        // internet capability over Wi-Fi, and below M only when the connected network is Wi-Fi.
        // Any exception, including from the !! when no network is active, yields mobile.
        try {
            var netType = DownloadManager.Request.NETWORK_MOBILE
            val cm = mContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                val network = cm.activeNetwork
                val networkCapabilities = cm.getNetworkCapabilities(network)
                if (networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        netType = DownloadManager.Request.NETWORK_WIFI
                    }
                }
            }else{
                val info = cm.activeNetworkInfo
                if (info != null && info.isConnected && info.isAvailable) {
                    if (info.type == ConnectivityManager.TYPE_WIFI) {
                        netType = DownloadManager.Request.NETWORK_WIFI
                    }
                }
            }
            return netType
        }catch (e:Exception){
            return DownloadManager.Request.NETWORK_MOBILE
        }
    }

    /**
     * Returns [bytes so far, total bytes, status]. The defaults -1, -1, 0 remain when no row
     * matches, for example after the download was removed.
     */
    fun getBytesAndStatus(downloadId:Long):IntArray {
        val bytesAndStatus = intArrayOf(-1, -1, 0)
        val query = DownloadManager.Query().setFilterById(downloadId)
        var c: Cursor? = null
        try {
            c = downloadManager!!.query(query)
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow throws.
            c?.close()
        }
        return bytesAndStatus
    }


    interface AndroidOInstallPermissionListener {
        fun permissionSuccess()
        fun permissionFail()
    }

    /**
     * The two values match the first two entries that getBytesAndStatus returns.
     */
    interface OnUpdateListener {
        fun update(currentByte:Int,totalByte:Int);
    }

}
