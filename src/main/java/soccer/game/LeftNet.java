/*
 * Builds a soft net as a grid of Box2D bodies from NetBase.createNode, kept in the inherited nodes
 * array, with every distance joint collected in joints. Nodes made static form a frame and get a
 * BodyTag; the rest hang from them on joints one cell spacing long. One more static node above the
 * top-left corner holds that corner.
 */
package soccer.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;


/**
 * Soft-body net at the left edge, held by its bottom row and right column.
 */
public final class LeftNet extends NetBase
{
    /**
     * Lays out a ROWS x COLS grid from the bottom up. Each node is joined to the node below it and
     * the node to its left, so every neighbouring pair gets exactly one joint.
     */
    public LeftNet(World world)
    {
        // Rows go bottom-up and columns left to right, so the neighbour below and the neighbour to
        // the left already exist when a node is joined.
        for (int row = 0; row < nodes.length; row++)
        {
            for (int col = 0; col < nodes[row].length; col++)
            {
                // The first clause is already covered by the last-column test. Static nodes are
                // row 0 plus the last column.
                if (((row == nodes.length - 1) && (col == nodes[row].length - 1)) || (col == nodes[row].length - 1) || (row == 0))
                    isEdge = true;
                else
                    isEdge = false;

                // Marks the first column and the top row with filter group 32. All other nodes get
                // 0.
                if (col == 0 || row == (nodes.length - 1))
                    filterGroup = 32;
                else
                    filterGroup = 0;

                // Takes screen units, which createNode divides by 100. For example, row 17, col 7
                // lands at (61.6, 250.6), which is (0.616, 2.506).
                nodes[row][col] = createNode(world, col*CELL_SIZE + 0.0f, row*CELL_SIZE + 101.0f, isEdge, filterGroup);
                if (isEdge)
                    new BodyTag(nodes[row][col]);

                // Row 0 has no row below, so its nodes are joined only sideways.
                if (row > 0)
                {
                    DistanceJointDef def = new DistanceJointDef();
                    def.bodyA = nodes[row][col];
                    def.bodyB = nodes[row-1][col];
                    // Setting collideConnected to true keeps contact between the two joined nodes,
                    // which Box2D otherwise turns off for a jointed pair.
                    def.collideConnected = true;
                    // 0.088 equals CELL_SIZE/100, the spacing between neighbouring nodes.
                    def.length = 0.088f;
                    // Zero local anchors attach the joint at each body's origin.
                    def.localAnchorA.x = 0;
                    def.localAnchorA.y = 0;
                    def.localAnchorB.x = 0;
                    def.localAnchorB.y = 0;

                    joints.add(world.createJoint(def));
                }
                // With the row test above, each interior node gets exactly two joints, one down
                // and one left.
                if (col > 0)
                {
                    DistanceJointDef def = new DistanceJointDef();
                    def.bodyA = nodes[row][col];
                    def.bodyB = nodes[row][col-1];
                    def.collideConnected = true;
                    def.length = 0.088f;
                    def.localAnchorA.x = 0;
                    def.localAnchorA.y = 0;
                    def.localAnchorB.x = 0;
                    def.localAnchorB.y = 0;

                    joints.add(world.createJoint(def));
                }
        	}
        }

        // Extra static node at y = 101 + 20*8.8 = 277, above the top row at 250.6. It is joined to
        // the top-left node.
        Body upperPoleTopNode = createNode(world, 0, 101.0f + 20*CELL_SIZE, true, (short) 16);
        DistanceJointDef def = new DistanceJointDef();
        // The top-left node is neither in row 0 nor in the last column, so it is dynamic and this
        // joint ties it to a fixed point.
        def.bodyA = nodes[nodes.length-1][0];
        def.bodyB = upperPoleTopNode;
        def.collideConnected = true;
        def.length = 0.088f;
        def.localAnchorA.x = 0;
        def.localAnchorA.y = 0;
        def.localAnchorB.x = 0;
        def.localAnchorB.y = 0;

        joints.add(world.createJoint(def));
    }
}
