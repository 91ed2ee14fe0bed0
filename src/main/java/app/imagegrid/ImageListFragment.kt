/*
 * Shows a fixed list of image URLs in a RecyclerView inside a fragment. onCreateView inflates the
 * list layout and checks that both the name text view and the RecyclerView exist. It then wraps
 * the root and the RecyclerView in a ListLayoutBinding and gives that RecyclerView an ImageAdapter
 * built over imageUrls. The binding and adapter fields are set only inside onCreateView, so any
 * code that reads them must run after the view has been created. If a required view is missing,
 * view creation stops with a NullPointerException that names the missing ID.
 */
package app.imagegrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapter.ImageAdapter
import databinding.ListLayoutBinding
import viewutil.Views
import com.example.dogrigtonesandwallpapers.R

/**
 * savedInstanceState is never read, so a recreated fragment rebuilds the same list from the fixed
 * URLs rather than restoring anything.
 */
class ImageListFragment : Fragment() {
    /**
     * Nullable because it is assigned only when the fragment has an activity at view creation. If
     * that check fails on the first call, it stays null. If it fails on a later call, the adapter
     * from the previous view is kept.
     */
    var adapter: ImageAdapter? = null
    /**
     * lateinit, so reading it before the first onCreateView throws
     * UninitializedPropertyAccessException. Each onCreateView call replaces it with a binding for
     * the newly inflated view.
     */
    lateinit var binding: ListLayoutBinding
    /**
     * 51 entries in a fixed order, handed whole to ImageAdapter. One entry ends in .png and the
     * rest in .jpg. The list is mutable, but nothing in this class adds to it or removes from it
     * after construction.
     */
    val imageUrls: ArrayList<String> = arrayListOf(
            "https://images.example/ai-generated/g2c88d4ce1eb01b1f2afee56fd348a602167e768274fde28d538ec062a4e547c6625a9ab47802ab55cf9532e627ad9da639516dbc731aecb0719ba2139b01cafb_1280.jpg",
            "https://images.example/ai-generated/gf412bfaeea811f645a7cc98b50165afab8044ea8db879165830e37bc3dc95bc79f4d5d3cacf15d90eec8f3095c4907bdeb40e0dd11fa5563031ce4402d9e503c_1280.jpg",
            "https://images.example/ai-generated/ge77825473be93fb89b2c4a7f55c85bbf4a3aef601339ea8e26550764551a51fe23711ed42159af4bbec4b731ab43c44d4b99e0a4fbd0c87f37bd5d6c6541ecd7_1280.jpg",
            "https://images.example/ai-generated/ga82da73df1dffd4fddbcd7fce080a6857bc420134604a76f754c5a305dc223c81bd99b30cf87d34d5c7115893ee740b6ffc8248ccde892aa0b0d775f3d4f5918_1280.jpg",
            "https://images.example/ai-generated/gddfd52ab07902fd40a7df8b7bbb10baa00a9a2809bacf6b34ad3d0405f4b4605568bfadeb96ac07a694fbd7c566af4f1264565303090dda5692f883b76a1fca1_1280.jpg",
            "https://images.example/ai-generated/g23a93ac72db90010392e9bc255ec83a8a91c94a89cca0eb6c9bff83317fa96ff0540e686e340877c0fb7d566eead4390a733cc166a17f99b348195889af587f5_1280.jpg",
            "https://images.example/ai-generated/gaba9eda8305921e55e8592fcb9c6e949d04566016613fd2d429cdc5e2ba9db2c74c429085b889867a788c8aab5f41af3d645f38be74fc40043c6f03313f4c1ff_1280.jpg",
            "https://images.example/ai-generated/g3dc10d53d7bc1c23083c9f164d4a920328807355f8738f912b8528784b187d8e266685bd937627b4075c2a02c8f73b07026a854cce3cbeb921fc841bc807624f_1280.jpg",
            "https://images.example/ai-generated/g2998c86ce0294d0d4fe3453669455c1acdf3326807bfe00d5a43a710c33b9e5a6ae7a86faac90321d0da585585873c7b10ee94ab37e87e98aa4d05b74b886a03_1280.jpg",
            "https://images.example/ai-generated/g0598769194260d398c1a42b736d0ea619b88fe3f1754d8ad47bd767928dafdbd56fe41f248cd6c6848aef659ab09ee972eba47028777efa2c01bafd138b1e6b2_1280.jpg",
            "https://images.example/ai-generated/gd369e8ef1674437e5d1f8f41622fa58bfd49239bc25d773545f61c78592b0c04b1ef9f3fafe8d09c61c61ba6d10647d69ad4f68b2b9eeca4546f20fc822408cd_1280.jpg",
            "https://images.example/ai-generated/gaa25a7cd4486ee9ba4aaa857e7227c36f799b44e6b9bac3291fc26d212d040f3d72946025d111f5c5c2d37bcdd1ccb1c6805ad166bddadc7f389a2095c154f94_1280.jpg",
            "https://images.example/ai-generated/g3931351ae9f08c6a47e622ba6cf5c4670aa5ff3939eae33bd462065a40d1ed2586a3c4a77111eaed2bb55f2dc3024ca81167bc1f7f7cfcfc464fed3eb4071170_1280.jpg",
            "https://images.example/ai-generated/gd71bded75c1c6801b8ae897966b45150f4a5b688cb95db59c018eec28d180324f210d5ded1ad6a9d0ae12f7ae16a8cc2b2fceb5ea68928bd38aa248920c4f04a_1280.jpg",
            "https://images.example/ai-generated/gb4fad2b11d3b8e4e7d637fa5f570b20286353336acb7dee00fc1fd4b144cdb3789b2a9a973a09dfe90b4d1b4cfd9845943681793d01510e0d599ac94a63702a1_1280.jpg",
            "https://images.example/ai-generated/geb16087a910230fa6071e675073d6d9b3779c9ad85e0359611fe022161da526027ef7ee39d03187d2afbf2521b7c27a9867949b61e8fe96ad1cd1063d52b2272_1280.jpg",
            "https://images.example/ai-generated/g99c27882736fa3f5f89e8caeba24144623a3537533e05aae2f4c6897942ae9692b5f66a645231c6761862bad92aa0d7fc73397a283da8ee641a8fc7701311bcc_1280.jpg",
            "https://images.example/ai-generated/g7649c92edef9dd5543fd92c260a3f9fd4697ca7670ee64b9d59d41a25204fcf0bbdf76567932471a9e2fcc2825f95a966b8fc18417e9ecc8b3129570c6ee79ed_1280.jpg",
            "https://images.example/ai-generated/ge4e455e8e1fc7853e8ee455708015ead19b3f2b0f946c3493cdf88faa642b45ad554e689de77c453eb0072ab03f5a3c045e8aad8af945d06140e5bb0321df800_1280.jpg",
            "https://images.example/ai-generated/g84e61a126b808192c0d2d6e14f1dd37bf439f24591d16f444abe3a1d1bdee3eff69ed5a8a7d392e5b1ace029b4c73ba70b977e8f8fa30985b8b894eb62385aca_1280.jpg",
            "https://images.example/ai-generated/gb527bf7bb1515ce5cb7da27fb115e8ad1a0db4eec378a87b6378b02239335b9d07b83c2206ced56437e50d2449d197f2f04564d6ac833a5849b8f7a937a2d312_1280.jpg",
            "https://images.example/ai-generated/g52dd21d561fa5d3038551ea3cf3b13eaa19122aab98cfd691c309231a8f29986fa2108bfd8fe051e1e773c938ae5d29778c79831dfe94f298162b1d9d069c648_1280.jpg",
            "https://images.example/ai-generated/g6d8cc5a927cf7f209952bc643ed73e6f614a8a39610b262fe4c4d8c12ae32727a4a705e24e36b88e46e87faea3e876b6f747a5843d37e5cdda4549efaf9ee05d_1280.jpg",
            "https://images.example/ai-generated/gad62788879ff5d2c718e7069952e1727ff2fcf0a2fcf85a76c64ebbe9e99635c59c246c8afb1d4ab0ebf0762e8f7269ed81f5a953bbb7474600860e4a028691d_1280.jpg",
            "https://images.example/ai-generated/g48248c466684e3fefb834b785528cb6226104cc7f511e7afaed3d90df4d0e70c9386daa1200c61247d436f3676c5829026ea7f3744e0e22cefd91162e8f3e346_1280.jpg",
            "https://images.example/ai-generated/gd2462657f39aa4818f38a07b0fb1aa6be9b528412fc1115571bbd03932ca9a26456292b52ebffbc20e22b9e317783a38c5bd1e8f584b19a4869a1f5c08669f4f_1280.jpg",
            "https://images.example/ai-generated/g4a169c564a373d7b453688ee38f51f43186ac303749e51f6296392f2062297c89afd9f185c217d174fb374e4f0cc863cc38b60e998a24093660b50c8fa84da83_1280.jpg",
            "https://images.example/ai-generated/g8e8c824a0bae1097507b6f7ee9858c5b7036a3e395f7b658fa761f3b25fb9a0dcb38ccd22d45875d6ba8ae62a46b2ab3f0c9bc60a749f3335251636b530b33b7_1280.jpg",
            "https://images.example/ai-generated/ga2d1f605a9844b5a6c8bfdcb709deb8c30e21d7d3516403d4de07cd867d306f5db0cb6f5fa049ab837dd3e3bd84456d7de258b4d045f8ad3aa7efeac76ed60bb_1280.jpg",
            "https://images.example/ai-generated/g28795d87a21a69d1a2c219625a27013458c7d4c040a140611fff69af4dc1e2074ca9ab2f7393b12c13c72a4cbd4cd1aa8bd6ddaa9ae29f6fda1bbbd3564b220c_1280.jpg",
            "https://images.example/ai-generated/g6594c477ab76539e516912a52c42d722506af3c5927c5c094cc856d303d4abea6a79cf7d2f3b60de44256b79da05202b9dd94635222cc5dc113d50d90b2487ef_1280.jpg",
            "https://images.example/ai-generated/g581861d0de11d8621e1a9d73417e4ef0cb70fd0915c70bac96a3be2d21466146cc93c7730ce3ffb67921faaa29df57d73a5626158e72d23b97a9aa8c868cf488_1280.jpg",
            "https://images.example/ai-generated/gfa59e31b9916025a64c8ff0d9c213883b6ea9f381d93d889ef3cdedbe89e231fdb0f038ebea7060d5b74077c50d112c079e30d7057d2adfb6526eef0a8d9f65c_1280.jpg",
            "https://images.example/ai-generated/g4d7f4be2e8cb6b4a1eb6cad8d433f1ec93ea56ae1d69dff6f61e0a05eb128ad20fe04d32f256bc4750c533a8ef1ddbc2b0188da1248532e230d7feff362bf78e_1280.jpg",
            "https://images.example/ai-generated/g6955fc6edae91322029dd0fd045fcb761a9b1caefabbe34af96148dacce1b5fc08c2a09fc6016098dd89cebfaa9d5b9582f4691e54955ddc24c54368c052640a_1280.jpg",
            "https://images.example/ai-generated/g4c98fb15839a4cfec4633cec72b6412d39754e7d178c208967e77f55d03e3b9005c64a287e2fada4f230400779469be86cd6aaf9c789ff04733a195ee693d7b6_1280.jpg",
            "https://images.example/ai-generated/g9827f186168c8136a93018d58cf7199ce1cdc61f6ee7bec8856987ae56fdec78223e04398d68099d39948fdf8d6897f44931a9f8d19ee273bd7d856e300e839c_1280.jpg",
            "https://images.example/ai-generated/g6ff4556f9044efb15388d420825a06eaa87283a0f6fde7f8650c088b513a413af59cddd33e59f721d2065780c3befb792b18a1d6242b970afed41888049b0331_1280.jpg",
            "https://images.example/ai-generated/g2ba4d9bb1b494d6f1c11c0195d6b39ad059b9d037ddfbf71fcc624ac94186372441165e5240e062b474305f2bb29d8cb039ee494428d0efec3c4f1dab194e64d_1280.jpg",
            "https://images.example/ai-generated/gae2278d0ab80213f647e7ac84865bf3d43fd4a0a4144dd3779e2648ca5b6f159b149105f366eb01ac2c1fcdf804ba9e1938f49fe9a4c1634f78891df0ce4823a_1280.jpg",
            "https://images.example/ai-generated/ga042e965c2f683940e90339dc37f34c7ad52626831f56b72854cdccbe6ea11ef1fa67e31e66c907d3dcf9e86a70549dcdf53b72f58826c4d8c57af2650c55f22_1280.jpg",
            "https://images.example/ai-generated/g0cb2fddde95920c90769d12547b5cc5fc217e9cab7ac9f30984d3c81462137520ab8e3a1d6487a8c5b3c89d00c98eabe3f6d3851d4e8c555cbb1a35942826a3f_1280.jpg",
            "https://images.example/ai-generated/gecf2428eca7e6142ccaf66eb6df7ee78f792b3802f383c9e43da7361cf6a8c790da1af97be969b632773baf52a6addce49e8218743a182a4752dacba9b2100e3_1280.jpg",
            "https://images.example/ai-generated/gdba0676238940bbb657522bf91f48084e6781bfea0e856b1d10c4af4df2d786b02aba8dfd14c40592897ab7b632dc43877c2d6bf61d6e0563877a66c7f90a171_1280.jpg",
            "https://images.example/ai-generated/gb290c26d77b7000d9c54791c05c077c9e9113fe988dbdada4ec6c65e420be9956ab5a83e2a4b4776bf5e3d26df3d1a6a7a7956beaa0b7680086c09a2acbfe509_1280.jpg",
            "https://images.example/ai-generated/gcf48b158e5da7f961818f54cd93cf93ec2322495bbf41fcb6fd4f10df091caa058507c9505d46c03eeb606d22b177351c4b22e34c6218a602074e14dfde4ce58_1280.jpg",
            "https://images.example/ai-generated/g6896083fb30e2eaebcf8c22e6e93028e5a709fbf03c2f4bdbc96b98ae9a98177a5e008390fcfad5ca42431a183dcb70ba625d83a362c9c213ba0f3f21b433602_1280.jpg",
            "https://images.example/ai-generated/gb5221c9c690ff8242cac826a256bdbe302b6688368c45d24bae8a79db4b2bccd47dcc39acbb8a06953b00108b1394680e6eebe9e5c4ce76d6f95b371dd470747_1280.jpg",
            "https://images.example/ai-generated/g67bb5fd69871c6948c1f534c5d7dacca1290924f0be82fcfb4b52b795c41330c72e20d97d3710092f0d1460cc97bc6de696a474c20da15bdc78980aa0f2dcee1_1280.jpg",
            "https://images.example/ai-generated/g21e4b7e10cf38f007b47f8aac1f6c5866f79fad366d0a57a2ba67f2199819f8af2626a7dfe050778ded712adfe03c2a679051560398e5487d9a945e882d60ed4_1280.png",
            "https://images.example/ai-generated/g5c0440c74783152dffdc1242dac04f108741e9d94f78a2b0851a4e8631c1a9b617de8e74dfe2d5e20eb01094441b92a270d7e82c11007ab6780e750e3885db50_1280.jpg"
    )

    /**
     * The inflater parameter is not used; the fragment's own layoutInflater property does the
     * inflation. Every path through this method either returns the binding's root or throws, so
     * the declared non-null View is always satisfied.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout parameters. The fragment
        // manager attaches the returned view itself; attaching here as well would add it to the
        // container twice.
        val view = layoutInflater.inflate(R.layout.list_layout, container, false)
        // The nullable cast lets a missing view pass through as null, so it reaches the check
        // below. A view with this ID that is not a TextView throws ClassCastException here
        // instead. The text view is only checked for presence; it is not passed to the binding.
        val imageNameText = Views.findChildViewById(R.id.imgName, view) as TextView?
        if (imageNameText != null) {
            (Views.findChildViewById(R.id.rvImages, view) as RecyclerView?)?.let { recyclerView ->
                ListLayoutBinding((view as ConstraintLayout), recyclerView).also {
                    // The binding is stored before any later step because the adapter assignment
                    // below reads it. The root is cast to ConstraintLayout, so a layout whose root
                    // is some other type throws ClassCastException before this assignment runs.
                    binding = it
                }
                // With nested scrolling off, the RecyclerView does not hand its scroll deltas to a
                // nested-scrolling parent such as a NestedScrollView.
                recyclerView.isNestedScrollingEnabled = false

                // activity is null when the fragment is not attached to a host. In that case this
                // branch is skipped and the list is returned with no adapter, so it shows no
                // items.
                val context = activity
                if (context != null) {
                    // requireActivity throws when there is no host activity, so the null check
                    // just above is what makes this call succeed here. The adapter receives the
                    // same imageUrls list that the fragment holds.
                    adapter = ImageAdapter(requireActivity(), imageUrls)
                    // This call runs before the adapter is attached to any RecyclerView on the
                    // next line.
                    adapter?.notifyDataSetChanged()
                    // The adapter is set through the binding's recyclerView rather than the local
                    // recyclerView variable. Both come from the same RecyclerView handed to
                    // ListLayoutBinding above.
                    binding.recyclerView.adapter = adapter
                }
                // Returns from onCreateView directly out of the let block. Because of this, the
                // NullPointerException after let runs only when the RecyclerView lookup returned
                // null.
                return binding.rootView
            } ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.rvImages
                    )
                )
            )
        }
        // Reached only when the imgName lookup returned null. getResourceName gives the full
        // package:type/entry form of the ID, so the message names the exact missing view. The
        // RecyclerView is never looked up on this path.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.getResources().getResourceName(
                    R.id.imgName
                )
            )
        )

    }
}
