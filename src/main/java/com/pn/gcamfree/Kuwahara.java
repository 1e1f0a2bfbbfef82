/*
 * Applies a Kuwahara-style smoothing filter to a bitmap and builds a new ARGB_8888 image one pixel
 * at a time. For each pixel, processPixel asks calculateNaiveVariance for the mean colour and
 * summed channel variance of four square windows that each have the pixel at one corner. It sorts
 * the four with AreaInfoComparator and writes the mean colour of the lowest-variance window. The
 * source bitmap is only read, and results go to a separate bitmap.
 */
package com.pn.gcamfree;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Kuwahara {
    /**
     * Visits every pixel once. n is the full window width and must be odd, or every output pixel
     * is white.
     */
    public Bitmap kuwaharaFilter(Bitmap image, int n) {
        Bitmap postImage = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        int x, y;
        for (x = 0; x < image.getWidth(); ++x) {
            for (y = 0; y < image.getHeight(); ++y) {

                // Writing into postImage rather than image means later windows still read the
                // original colours.
                postImage.setPixel(x, y, processPixel(image, x, y, n));
            }
        }
        return postImage;
    }

    private int processPixel(Bitmap image, int x, int y, int n) {
        if (n % 2 == 0) {
            return Color.WHITE;
        }
        // Each quadrant is offset pixels wide. For n=5, offset=3, so area A covers x-2..x and
        // y-2..y, and all four quadrants share the centre pixel.
        int offset = (n + 1) / 2;

        // Calculate mean & variance for 4 regions. AreaA = -n ,B = +x, C = +y, D=+xy

        AreaInfo areaA = calculateNaiveVariance(image, x - (offset - 1), y - (offset - 1), offset);   //Area A
        AreaInfo areaB = calculateNaiveVariance(image, x, y - (offset - 1), offset);    //Area B
        AreaInfo areaC = calculateNaiveVariance(image, x - (offset - 1), y, offset);    //Area C
        AreaInfo areaD = calculateNaiveVariance(image, x, y, offset);   //Area D

        ArrayList<AreaInfo> sortedAreaList = new ArrayList<AreaInfo>();
        sortedAreaList.add(areaA);
        sortedAreaList.add(areaB);
        sortedAreaList.add(areaC);
        sortedAreaList.add(areaD);

        // The sort is ascending by total variance, so index 0 holds the most uniform quadrant.
        Collections.sort(sortedAreaList, new AreaInfoComparator());
        AreaInfo leastVariance = sortedAreaList.get(0);

        // The means are truncated to int, so 127.9 becomes 127.
        return Color.rgb((int)leastVariance.mMeanRed, (int)leastVariance.mMeanGreen, (int)leastVariance.mMeanBlue);
    }

    private AreaInfo calculateNaiveVariance(Bitmap image, int firstX, int firstY, int n) {

        int sumRed = 0, sumBlue = 0, sumGreen = 0;
        int squareSumRed = 0, squareSumBlue = 0, squareSumGreen = 0;

        // lastX and lastY are exclusive bounds. The clipping below shrinks windows near the edges
        // instead of reading outside the bitmap.
        int lastX = firstX + n;
        int lastY = firstY + n;

        // Clip the area to the image bounds
        if (firstX < 0)
            firstX = 0;
        if (firstY < 0)
            firstY = 0;
        if (lastX > image.getWidth())
            lastX = image.getWidth();
        if (lastY > image.getHeight())
            lastY = image.getHeight();

        int xOffset = lastX - firstX;
        int yOffset = lastY - firstY;

        // Counts the pixels left after clipping, so the means divide by the number of pixels
        // actually sampled.
        int totalCount = xOffset * yOffset;

        for (int i = firstX; i < lastX; ++i) {
            for (int j = firstY; j < lastY; ++j) {
                int pixelColor = image.getPixel(i, j);

                int r = Color.red(pixelColor);
                int g = Color.green(pixelColor);
                int b = Color.blue(pixelColor);
                sumRed += r;
                sumGreen += g;
                sumBlue += b;
                squareSumRed += r * r;
                squareSumGreen += g * g;
                squareSumBlue += b * b;
            }
        }

        //Naive Formula for variance is (sigmaSqaure(X) - (sigma(X)*sigma(X)/ n))/ (n-1)
        // Calculate mean in each area.

        double xRMean = (double) sumRed / totalCount;
        double xBMean = (double) sumBlue / totalCount;
        double xGMean = (double) sumGreen / totalCount;

        //  Calculate variance in each area.
        double xRedVariance = (squareSumRed-(sumRed*xRMean))/(totalCount-1);
        double xGreenVariance = (squareSumGreen-(sumGreen*xGMean))/(totalCount-1);
        double xBlueVariance = (squareSumBlue-(sumBlue*xBMean))/(totalCount-1);

        // Calculate total variance in this area.
        double sumAreaVariance = xRedVariance + xBlueVariance + xGreenVariance;

        // The arguments follow the constructor order: variance, red, blue, green.
        return new AreaInfo(sumAreaVariance, xRMean, xBMean, xGMean);
    }

    private class AreaInfo {
        public double mMeanRed = 0.0;
        public double mMeanBlue = 0.0;
        public double mMeanGreen = 0.0;
        public double mTotalVariance = 0.0;

        AreaInfo(double totalV, double mRed , double mBlue , double mGreen) {
            mTotalVariance = totalV;
            mMeanRed = mRed;
            mMeanBlue = mBlue;
            mMeanGreen = mGreen;
        }
    }

    private class AreaInfoComparator implements Comparator<AreaInfo> {

        @Override
        public int compare(AreaInfo arg0, AreaInfo arg1) {
            // Places the area with the larger mTotalVariance later, giving ascending order.
            if (arg0.mTotalVariance > arg1.mTotalVariance)
                return 1;
            else return -1;

        }
    }
}
